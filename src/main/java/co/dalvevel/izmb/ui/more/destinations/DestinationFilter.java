/*
 * Narrows a DestinationAdapter's rows to one destination type taken from a numeric constraint, and
 * writes the result straight into the adapter. It keeps the full list it was built with, so each
 * new filter starts from every destination rather than from the last result.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.widget.Filter;

import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;

import java.util.ArrayList;

public class DestinationFilter extends Filter {

    private final DestinationAdapter adapter;
    private final ArrayList<Destination> source;

    public DestinationFilter(DestinationAdapter adapter, ArrayList<Destination> source) {
        this.adapter = adapter;
        this.source = source;
    }

    /**
     * Compares each destination's raw type value and keeps matches in their original order.
     */
    private ArrayList<Destination> filterByType(DestinationType type) {
        ArrayList<Destination> res = new ArrayList<>();
        for (Destination d : source) {
            if(d.getType() == type.getValue())
                res.add(d);
        }
        return res;
    }

    // constraint 0 keeps everything, otherwise it is the destination type value plus one
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults result = new FilterResults();

        // The constraint must be a decimal integer string. For example, "3" selects
        // DestinationType.getType(2).
        int type = Integer.parseInt(constraint.toString());

        ArrayList<Destination> filteredList;
        if (type == 0) {
            // Returns the source list object itself, so after "0" the adapter shows the same list
            // the filter holds.
            filteredList = source;
        } else {
            filteredList = filterByType(DestinationType.getType(type - 1));
        }

        result.count = filteredList.size();
        result.values = filteredList;

        return result;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Android runs this on the main thread after performFiltering finishes on a worker thread,
        // so the list swap and refresh happen on the UI thread.
        adapter.destinations = (ArrayList<Destination>) results.values;
        adapter.notifyDataSetChanged();
    }
}
