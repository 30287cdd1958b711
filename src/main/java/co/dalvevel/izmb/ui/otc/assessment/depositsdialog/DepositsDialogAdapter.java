/*
 * Fills the deposit picker's RecyclerView with item_deposits rows built from a list of deposit
 * number strings, giving every created DepositViewHolder the single toggle listener passed to the
 * constructor. addDeposits appends and refreshes the whole list; no method here removes entries.
 */
package co.dalvevel.izmb.ui.otc.assessment.depositsdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;

import java.util.ArrayList;
import java.util.List;

public class DepositsDialogAdapter extends RecyclerView.Adapter<DepositViewHolder> {

    private Context context;
    private DepositViewHolder.OnDepositToggleListener listener;

    private List<String> deposits = new ArrayList<>();

    public DepositsDialogAdapter(Context context, DepositViewHolder.OnDepositToggleListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addDeposits(List<String> deposits) {
        this.deposits.addAll(deposits);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DepositViewHolder holder, int position) {
        holder.bind(deposits.get(position));
    }

    @NonNull
    @Override
    public DepositViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(context);
        View v = li.inflate(R.layout.item_deposits, parent, false);
        return new DepositViewHolder(listener, v);
    }

    @Override
    public int getItemCount() {
        return deposits.size();
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position rather than sharing holders across rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
