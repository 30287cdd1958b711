/*
 * Shows a list of destinations in a RecyclerView and picks a card, header or default row for each
 * item. A DestinationFilter can narrow the list by type. Rows get the adapter's lookup and remove
 * callbacks at bind time, so a removal is reported to the caller and the adapter never drops an
 * item itself. The rows shown come from the destinations field: addDestinations extends it, and
 * the filter's publishResults replaces it.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;

import java.util.ArrayList;
import java.util.List;

public class DestinationAdapter extends RecyclerView.Adapter implements Filterable {

    private Context context;
    /**
     * Package-private so DestinationFilter can swap in its filtered list. After filtering, this
     * field holds only the matching subset, while the filter keeps the full list.
     */
    ArrayList<Destination> destinations = new ArrayList<>();

    private DestinationCardViewHolder.BankLookup cardCallback;
    private DestinationDefaultViewHolder.LogoLookup defaultCallback;

    private DestinationRemoveListener removeCallback;

    private DestinationFilter filter;

    public DestinationAdapter(Context context, DestinationCardViewHolder.BankLookup cardCallback, DestinationDefaultViewHolder.LogoLookup defaultCallback,DestinationRemoveListener removeCallback) {
        this.context = context;
        this.cardCallback = cardCallback;
        this.defaultCallback = defaultCallback;
        this.removeCallback = removeCallback;
    }

    public void addDestinations(List<Destination> destinations) {
        this.destinations.addAll(destinations);
        notifyDataSetChanged();
    }

    /**
     * Checks only the list currently shown, so after a filter with no matches it returns true even
     * though unfiltered destinations exist.
     */
    public boolean isEmpty(){
        return this.destinations.size() == 0;
    }

    public void clearDestinations() {
        // The cached filter holds a reference to the old list, so it must be dropped here; the
        // next getFilter builds a new one over the fresh list.
        filter = null;
        this.destinations = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return destinations.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is cached because it keeps the full list it was built with. A filter built
        // after filtering would capture only the filtered subset.
        if (filter == null)
            filter = new DestinationFilter(DestinationAdapter.this, destinations);

        return filter;
    }

    // view types: 1 card, 2 header (type -1), 0 any other destination
    @Override
    public int getItemViewType(int position) {
        Destination destination = destinations.get(position);
        DestinationType type = DestinationType.getType(destination.getType());

        // A card-typed destination becomes a card row before the -1 header check is reached.
        if (type == DestinationType.CARD)
            return 1;
        if(destination.getType() == -1)
            return 2;

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Destination destination = destinations.get(position);
        if (holder instanceof DestinationDefaultViewHolder)
            ((DestinationDefaultViewHolder) holder).bind(destination, defaultCallback,removeCallback);
        else if (holder instanceof DestinationCardViewHolder)
            ((DestinationCardViewHolder) holder).bind(destination, cardCallback,removeCallback);
        else if(holder instanceof DestinationHeaderViewHolder)
            ((DestinationHeaderViewHolder) holder).bind(destination.getTitle());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the three values getItemViewType can return are accepted; any other value throws.
        if (viewType == 1)
            return new DestinationCardViewHolder(context,parent);
        else if (viewType == 0)
            return new DestinationDefaultViewHolder(context,parent);
        else if(viewType == 2)
            return new DestinationHeaderViewHolder(parent);
        else
            throw new RuntimeException("There is no viewType that matches the viewType " +
                    viewType + ", make sure your using types correctly.");
    }

    public interface DestinationRemoveListener{
        void onDestinationRemove(Destination destination);
    }
}
