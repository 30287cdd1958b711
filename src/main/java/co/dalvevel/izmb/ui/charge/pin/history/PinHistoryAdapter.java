/*
 * Feeds a RecyclerView with saved charge-pin transactions, which arrive in batches through
 * addTransactions and are drawn one row per entry by PinHistoryViewHolder. The adapter owns its
 * list and copies incoming items into it, so callers hold no shared reference to it. Every holder
 * it creates gets the same Context, ChargeListener and HistoryViewModel, which the holders use for
 * charge requests and for saving the used flag.
 */
package co.dalvevel.izmb.ui.charge.pin.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.ui.tools.history.HistoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class PinHistoryAdapter extends RecyclerView.Adapter<PinHistoryViewHolder> {

    private Context context;
    private List<TransactionHistory> transactions;
    private PinHistoryViewHolder.ChargeListener chargeListener;
    private HistoryViewModel historyViewModel;

    public PinHistoryAdapter(Context context, PinHistoryViewHolder.ChargeListener chargeListener, HistoryViewModel historyViewModel) {
        super();
        this.context = context;
        this.transactions = new ArrayList<>();
        this.chargeListener = chargeListener;
        this.historyViewModel = historyViewModel;
    }

    /**
     * Appends after the existing rows instead of replacing them, then redraws the whole list; an
     * empty argument leaves the rows as they are but still triggers the redraw.
     */
    public void addTransactions(List<TransactionHistory> transactions) {
        this.transactions.addAll(transactions);
        notifyDataSetChanged();
    }

    /**
     * Returns the most recently appended transaction, or null when nothing has been added since
     * construction or since the last clear().
     */
    @Nullable
    public TransactionHistory getLastTransaction() {
        if (transactions == null || transactions.isEmpty())
            return null;

        return transactions.get(transactions.size() - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull PinHistoryViewHolder holder, int position) {
        holder.bind(transactions.get(position));
    }

    @NonNull
    @Override
    public PinHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored Context and attachToRoot false, so RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pin_history, parent, false);
        return new PinHistoryViewHolder(context, view, chargeListener, historyViewModel);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Swaps in a fresh empty list rather than emptying the old one, so getItemCount() is already
     * zero when the full redraw runs.
     */
    public void clear() {
        transactions = new ArrayList<>();
        notifyDataSetChanged();
    }
}
