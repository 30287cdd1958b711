/*
 * Shows the destinations of a batch transfer as a nested list inside one row of the booklet
 * details list. The outer holder inflates its row through the base class. Each bind call builds a
 * fresh DestinationsAdapter, attaches it to the inner RecyclerView and feeds it the response's
 * destination list. The adapter inflates one row per destination and hands each Destination to a
 * DestinationsViewHolder, which formats the deposit number, balance and description through string
 * resources.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BatchTransferDetail;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class BatchDestinationsViewHolder extends BookletDetailsViewHolder<BookletDetailsResponse> {

    private Context context;
    @BindView(R.id.list)
    RecyclerView list;

    public BatchDestinationsViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_booklet_details_batch);
        this.context = context;
    }

    @Override
    public void bind(BookletDetailsResponse response) {
        // A new adapter on every bind means rows from an earlier response are never carried over
        // when RecyclerView reuses this holder for another item.
        DestinationsAdapter adapter = new DestinationsAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(linearLayoutManager);
        // The same holder can be bound many times. The count check stops a divider from being
        // added again on each bind, which would stack extra dividers.
        if (list.getItemDecorationCount() == 0)
            list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // With nested scrolling off, the inner list does not scroll on its own and leaves the
        // gesture to the outer list.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        // Without a response or a batch detail the list stays empty, because the adapter was
        // already attached with zero items.
        if (response != null && response.getBatchTransferDetail() != null)
            adapter.addDestinations(response.getBatchTransferDetail().getDestinations());
    }

    static class DestinationsAdapter extends RecyclerView.Adapter<DestinationsViewHolder> {

        private Context context;
        private List<BatchTransferDetail.Destination> destinations = new ArrayList<>();

        public DestinationsAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends rather than replaces. A null list adds nothing but still triggers a full
         * refresh.
         */
        public void addDestinations(List<BatchTransferDetail.Destination> destinations) {
            if (destinations != null)
                this.destinations.addAll(destinations);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull DestinationsViewHolder holder, int position) {
            holder.bind(destinations.get(position));
        }

        @NonNull
        @Override
        public DestinationsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_booklet_batch_destination, parent, false);
            return new DestinationsViewHolder(context, view);
        }

        @Override
        public int getItemCount() {
            return destinations.size();
        }
    }

    static class DestinationsViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        @BindView(R.id.tvDestinationNumber)
        TextView number;
        @BindView(R.id.tvAmount)
        TextView amount;
        @BindView(R.id.tvDescription)
        TextView description;

        public DestinationsViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        void bind(BatchTransferDetail.Destination destination) {
            number.setText(context.getString(R.string.booklet_details_deposit_number, destination.getDestinationDepositNumber()));
            amount.setText(context.getString(R.string.booklet_amount, destination.getBalance()));
            // A null description is shown as a dash.
            description.setText(context.getString(R.string.booklet_description, destination.getDescription() != null ? destination.getDescription() : "-"));
        }
    }
}
