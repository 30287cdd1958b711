/*
 * Holds the statement items behind a RecyclerView and binds each position to a holder. The RTGS
 * and ACH subclasses differ only in which holder type they create, and both pass the shared
 * listener to every holder. Data arrives through updateItems, which either replaces or extends the
 * list.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.transfer.InterbankStatementItem;

import java.util.ArrayList;
import java.util.List;

public abstract class InterbankStatementAdapter extends RecyclerView.Adapter<InterbankStatementViewHolder> {

    private ArrayList<InterbankStatementItem> items = new ArrayList<>();
    protected StatementActionListener listener;

    public InterbankStatementAdapter(StatementActionListener listener) {
        this.listener = listener;
    }

    /**
     * When isNextPage is false the list is cleared first. Ten items plus a next page of ten gives
     * twenty, while a new first page of ten leaves ten. newItems must be non-null.
     */
    public void updateItems(List<InterbankStatementItem> newItems, boolean isNextPage) {
        if (!isNextPage)
            items.clear();

        items.addAll(newItems);
        // Every row is redrawn because no changed range is tracked.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(InterbankStatementViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RtgsAdapter extends InterbankStatementAdapter {

        public RtgsAdapter(StatementActionListener listener) {
            super(listener);
        }

        @Override
        public InterbankStatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InterbankStatementViewHolder.RtgsViewHolder(parent, listener);
        }
    }

    public static class AchAdapter extends InterbankStatementAdapter {

        public AchAdapter(StatementActionListener listener) {
            super(listener);
        }

        @Override
        public InterbankStatementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InterbankStatementViewHolder.AchViewHolder(parent, listener);
        }
    }
}
