package co.dalvevel.izmb.ui.tools.history;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;

import java.util.ArrayList;
import java.util.List;

public class NonPaymentHistoryAdapter extends RecyclerView.Adapter<NonPaymentHistoryViewHolder> {

    private ArrayList<NonPaymentActionHistory> items = new ArrayList<>();

    /**
     * Null or empty input returns early without calling notifyDataSetChanged(). Items are appended
     * as given, with no ordering or duplicate check.
     */
    public void addItems(List<NonPaymentActionHistory> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Returns null when the list is empty.
     */
    public NonPaymentActionHistory getLastItem() {
        return (items == null || items.isEmpty()) ? null : items.get(items.size() - 1);
    }

    @Override
    public void onBindViewHolder(NonPaymentHistoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public NonPaymentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NonPaymentHistoryViewHolder(parent);
    }

    /**
     * Swaps in a new list instead of emptying the old one, then calls notifyDataSetChanged().
     */
    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
