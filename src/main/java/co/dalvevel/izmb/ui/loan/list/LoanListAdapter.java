/*
 * Feeds a RecyclerView with loan rows: replaceItems swaps the full list, and each position is
 * bound by passing its LoanItem to a LoanViewHolder.
 */
package co.dalvevel.izmb.ui.loan.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.loan.LoanItem;

import java.util.ArrayList;
import java.util.List;

public class LoanListAdapter extends RecyclerView.Adapter<LoanViewHolder> {

    private ArrayList<LoanItem> items = new ArrayList<>();

    public LoanListAdapter() {
    }

    /**
     * Copies the given entries, so the adapter does not follow later edits to the caller's list; a
     * null argument throws from addAll after the old rows are cleared.
     */
    public void replaceItems(List<LoanItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LoanViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public LoanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so viewType is not read.
        return new LoanViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
