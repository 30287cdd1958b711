/*
 * Booklet details row that lists the destinations of a batch ACH transfer in a nested,
 * non-scrolling RecyclerView. bind creates a new DestinationsAdapter, configures the list and
 * passes in the Transaction list from the response's AchBatchTransferDetail. Each
 * DestinationsViewHolder row formats one transaction's IBAN, owner, amount and factor number
 * through string resources. The adapter is not kept, so rows change only when bind runs again.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.Transaction;

import java.util.ArrayList;
import java.util.List;

public class AchBatchDestinationsViewHolder extends BookletDetailsViewHolder {
    @BindView(R.id.list)
    RecyclerView list;

    private Context context;

    public AchBatchDestinationsViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_booklet_details_ach_batch);
        this.context = context;
    }

    @Override
    public void bind(BookletDetailsResponse item) {
        // A new adapter on each bind means a rebind drops the earlier transactions instead of
        // adding to them.
        DestinationsAdapter adapter = new DestinationsAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        // Checks the decoration count so repeated binds of a recycled holder add only one divider.
        if (list.getItemDecorationCount() == 0)
            list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        // Only a null response is skipped here; a null transaction list is handled inside
        // addTransactions.
        if (item != null)
            adapter.addTransactions(item.getAchBatchTransferDetail().getTransactions());
    }

    static class DestinationsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvIbanNumber)
        TextView number;

        @BindView(R.id.tvOwnerName)
        TextView owner;

        @BindView(R.id.tvAmount)
        TextView amount;

        @BindView(R.id.tvFactor)
        TextView factor;

        private Context context;

        public DestinationsViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Null IBAN, owner and factor values are shown as a dash. The amount goes into the
         * booklet_amount format exactly as returned.
         */
        void bind(Transaction destination) {
            number.setText(context.getString(
                    R.string.booklet_details_deposit_number,
                    destination.getIbanNumber() != null ? destination.getIbanNumber() : "-"));
            owner.setText(context.getString(
                    R.string.booklet_details_owner,
                    destination.getOwnerName() != null ? destination.getOwnerName() : "-"));
            amount.setText(context.getString(
                    R.string.booklet_amount, destination.getAmount()));
            factor.setText(context.getString(
                    R.string.booklet_details_factor,
                    destination.getFactorNumber() != null ? destination.getFactorNumber() : "-"));
        }
    }

    static class DestinationsAdapter extends RecyclerView.Adapter<DestinationsViewHolder> {
        private Context context;

        private List<Transaction> transactions = new ArrayList<>();

        public DestinationsAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends and refreshes. Null input only triggers notifyDataSetChanged.
         */
        public void addTransactions(List<Transaction> transactions) {
            if (transactions != null)
                this.transactions.addAll(transactions);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(DestinationsViewHolder viewHolder, int position) {
            viewHolder.bind(transactions.get(position));
        }

        @Override
        public DestinationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching to the parent, because RecyclerView attaches the row
            // itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_booklet_batch_ach_destination, parent, false);
            return new DestinationsViewHolder(context, view);
        }

        @Override
        public int getItemCount() {
            return transactions.size();
        }
    }
}
