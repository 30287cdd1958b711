/*
 * Holds the editable list of batch transfer destinations shown in a RecyclerView and keeps each
 * item's validation error current. Every change (upsert, bulk set, remove) first updates the
 * backing list, then runs BatchTransferValidator over the whole list so errors such as duplicates
 * are recomputed, and only then notifies the RecyclerView. Rows are built by the view holder,
 * which receives the listener and destination type given to this adapter.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.booklet.Destination;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.model.DestinationType;

import java.util.ArrayList;
import java.util.List;

public class BatchTransferDestinationAdapter extends RecyclerView.Adapter<BatchTransferDestinationViewHolder> {

    /**
     * Backing list, created once and changed in place by the methods below.
     */
    private ArrayList<BatchTransferRequest.BatchTransferDestination> destinations = new ArrayList<>();
    private BatchTransferDestinationListener listener;
    private Context context;
    private DestinationType destinationType;

    public BatchTransferDestinationAdapter(Context context, DestinationType destinationType,
                                           BatchTransferDestinationListener listener) {
        this.context = context;
        this.listener = listener;
        this.destinationType = destinationType;
    }

    public void upsertDestination(BatchTransferRequest.BatchTransferDestination destination) {
        // Matching goes through List.indexOf, so it relies on BatchTransferDestination.equals; an
        // item that compares equal is replaced at the same position instead of being added again.
        int indexOf = destinations.indexOf(destination);
        if (indexOf == -1) {
            destinations.add(destination);
        } else {
            destinations.set(indexOf, destination);
        }

        // The returned message is ignored here; the call is made for its side effect of setting or
        // clearing each item's error.
        BatchTransferValidator.validateDestinations(context, destinationType, destinations);

        // A replacement redraws every row, while an addition only announces the new last position.
        if (indexOf != -1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(destinations.size() - 1);
        }
    }

    /**
     * With append false the list is replaced; with append true, as used for uploaded files, rows
     * already present are kept and the new ones follow them.
     */
    public void setDestinations(List<BatchTransferRequest.BatchTransferDestination> data, boolean append) {
        if (!append)
            destinations.clear();
        destinations.addAll(data);

        BatchTransferValidator.validateDestinations(context, destinationType, this.destinations);
        notifyDataSetChanged();
    }

    public List<BatchTransferRequest.BatchTransferDestination> getDestinations() {
        // Returns a new list holding the same item objects, so callers can add or remove entries
        // without affecting the adapter, but edits to an item are shared.
        List<BatchTransferRequest.BatchTransferDestination> dests = new ArrayList<>();
        if (destinations != null)
            dests.addAll(destinations);

        return dests;
    }

    /**
     * Maps each non-null item to a booklet Destination carrying amount, destination, description,
     * factor number and owner name, in that order; null items are skipped.
     */
    public List<Destination> toBookletDestinations() {
        List<Destination> dests = new ArrayList<>();
        for (BatchTransferRequest.BatchTransferDestination destination : destinations) {
            if (destination != null) {
                dests.add(new Destination(
                        destination.getAmount(),
                        destination.getDestination(),
                        destination.getDescription(),
                        destination.getFactorNumber(),
                        destination.getOwnerName()
                ));
            }
        }
        return dests;
    }

    @Override
    public void onBindViewHolder(BatchTransferDestinationViewHolder holder, int position) {
        holder.bind(destinations.get(position));
    }

    @Override
    public BatchTransferDestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets this adapter's listener, so row edit and delete actions reach the host.
        return BatchTransferDestinationViewHolder.create(parent, listener, destinationType);
    }

    public void removeDestination(BatchTransferRequest.BatchTransferDestination destination) {

        // The index is captured before removal so notifyItemRemoved reports the position the item
        // held.
        int indexOf = destinations.indexOf(destination);

        destinations.remove(indexOf);

        BatchTransferValidator.validateDestinations(context, destinationType, this.destinations);

        notifyItemRemoved(indexOf);
    }

    @Override
    public int getItemCount() {
        return destinations.size();
    }
}
