/*
 * Backs the transferred-cheque RecyclerView with a list that each response replaces or extends,
 * and binds each row through ChequeTransferredViewHolder.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.cheque.TransferredChequeItem;

import java.util.ArrayList;
import java.util.List;

public class ChequeTransferredAdapter extends RecyclerView.Adapter<ChequeTransferredViewHolder> {
    private ArrayList<TransferredChequeItem> items = new ArrayList<>();

    /**
     * When append is false, current rows are dropped first. A null list adds nothing, so a null
     * first page leaves the list empty. Each call redraws every row.
     */
    public void updateItems(List<TransferredChequeItem> items, boolean append) {
        if (!append)
            this.items.clear();
        if (items != null)
            this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChequeTransferredViewHolder holder, int pos) {
        holder.bind(items.get(pos));
    }

    @Override
    public ChequeTransferredViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChequeTransferredViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
