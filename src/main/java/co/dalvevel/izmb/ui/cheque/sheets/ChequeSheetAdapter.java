/*
 * Keeps the cheque sheets shown in a RecyclerView, either replacing them or adding to them one
 * page at a time, and binds each row through ChequeSheetViewHolder.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.cheque.ChequeSheetItem;

import java.util.ArrayList;
import java.util.List;

public class ChequeSheetAdapter extends RecyclerView.Adapter<ChequeSheetViewHolder> {
    private ArrayList<ChequeSheetItem> items = new ArrayList<>();

    /**
     * When append is false, the old rows are dropped first. A null list then leaves the adapter
     * empty, or leaves it unchanged when appending. Each new item gets the deposit number before
     * the whole list is redrawn.
     */
    public void updateItems(String deposit, List<ChequeSheetItem> items, boolean append) {
        if (!append)
            this.items.clear();
        if (items != null) {
            this.items.addAll(items);
            for (ChequeSheetItem item : items) {
                item.setDepositNumber(deposit);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChequeSheetViewHolder holder, int pos) {
        holder.bind(items.get(pos));
    }

    @Override
    public ChequeSheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChequeSheetViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
