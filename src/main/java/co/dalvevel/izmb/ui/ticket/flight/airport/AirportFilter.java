/*
 * Narrows the airport cache down to the names that match the typed text. Android's Filter runs
 * performFiltering off the main thread and then publishResults on it, which replaces the adapter's
 * shown rows with the result.
 */
package co.dalvevel.izmb.ui.ticket.flight.airport;

import android.widget.Filter;

import co.dalvevel.izmb.db.entity.Airport;

import java.util.ArrayList;
import java.util.List;

public class AirportFilter extends Filter {

    private final AirportAdapter adapter;

    private List<Airport> airports;

    public AirportFilter(AirportAdapter adapter, List<Airport> airports) {
        super();
        this.adapter = adapter;
        this.airports = airports;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        // This is a case-insensitive substring match on the full name; for example, "ran" matches
        // a full name containing "Ran". A null or empty constraint returns the cache list itself,
        // not a copy.
        if (constraint != null && constraint.length() > 0) {
            List<Airport> filteredAirports = new ArrayList<>();

            for (Airport airport : airports) {
                if (airport.getFullName().toLowerCase().contains(constraint.toString().toLowerCase()))
                    filteredAirports.add(airport);
            }

            results.count = filteredAirports.size();
            results.values = filteredAirports;
        } else {
            results.count = airports.size();
            results.values = airports;
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.clearAirports();
        // The cast holds because both branches give an ArrayList: either a new one, or the
        // adapter's cache, which is created as an ArrayList.
        adapter.addAirports((ArrayList<Airport>) results.values);
    }
}
