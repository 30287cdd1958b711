/*
 * Holds the transaction history rows shown in a RecyclerView and merges each incoming page into
 * them by id. addItems puts items whose ids are above the current first item at the top, and items
 * whose ids are below the current last item at the bottom. getItemViewType picks the row layout
 * from the transaction type's ordinal.
 */
package co.dalvevel.izmb.ui.tools.history;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.TransactionHistory;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

    private ArrayList<TransactionHistory> items = new ArrayList<>();

    public void addItems(List<TransactionHistory> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        if (!this.items.isEmpty()) {
            TransactionHistory firstSaved = this.items.get(0);
            TransactionHistory lastSaved = getLastItem();
            TransactionHistory firstNew = items.get(0);
            // Newer items go to the top, older ones are appended at the bottom
            if (lastSaved.getId() <= firstNew.getId()) {
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).getId() > firstSaved.getId()) {
                        this.items.add(0, items.get(i));
                    }
                }
            } else {
                for (int i = 0; i < items.size(); i++) {
                    // Only strictly lower ids are appended, so any new item whose id is not below
                    // the last saved id is dropped.
                    if (items.get(i).getId() < lastSaved.getId()) {
                        this.items.add(items.get(i));
                    }
                }
            }
        } else {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    public TransactionHistory getLastItem() {
        return (items == null || items.isEmpty()) ? null : items.get(items.size() - 1);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return HistoryViewHolder.createForType(parent, viewType);
    }

    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The ordinal is passed to HistoryViewHolder.createForType as viewType, so reordering
     * TransactionType constants changes the view type values.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getTransactionType().ordinal();
    }
}
