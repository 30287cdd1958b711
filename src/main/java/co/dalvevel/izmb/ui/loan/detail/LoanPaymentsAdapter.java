/*
 * Feeds a RecyclerView with loan payment rows: replaceItems swaps the whole list at once, and each
 * position is bound by handing its item to a LoanPaymentViewHolder.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.loan.LoanDetailPaymentItem;

import java.util.ArrayList;
import java.util.List;

public class LoanPaymentsAdapter extends RecyclerView.Adapter<LoanPaymentViewHolder> {

    private ArrayList<LoanDetailPaymentItem> items = new ArrayList<>();

    public LoanPaymentsAdapter() {
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list show
     * only after the next call; a null list would throw from addAll after the old rows were
     * already cleared.
     */
    public void replaceItems(List<LoanDetailPaymentItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LoanPaymentViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public LoanPaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same holder type.
        return new LoanPaymentViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
