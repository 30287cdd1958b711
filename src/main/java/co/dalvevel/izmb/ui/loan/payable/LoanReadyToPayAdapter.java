/*
 * Keeps the ready-to-pay loan items shown by a RecyclerView, makes one LoanReadyToPayViewHolder
 * per row and passes each row's item to its bind method; the whole list is swapped through
 * replaceItems.
 */
package co.dalvevel.izmb.ui.loan.payable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.loan.ReadyToPayLoanItem;

import java.util.ArrayList;
import java.util.List;

public class LoanReadyToPayAdapter extends RecyclerView.Adapter<LoanReadyToPayViewHolder> {
    private ArrayList<ReadyToPayLoanItem> readyToPayLoanItems = new ArrayList<>();

    /**
     * Copies newItems into the list the adapter owns, so later changes to the caller's list do not
     * reach it, then redraws every row.
     */
    public void replaceItems(List<ReadyToPayLoanItem> newItems) {
        readyToPayLoanItems.clear();
        readyToPayLoanItems.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LoanReadyToPayViewHolder holder, int position) {
        ReadyToPayLoanItem readyToPayLoanItem = readyToPayLoanItems.get(position);
        holder.bind(readyToPayLoanItem);
    }

    @Override
    public LoanReadyToPayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoanReadyToPayViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return readyToPayLoanItems.size();
    }
}
