/*
 * Shows a searchable list of airports in a RecyclerView. Two lists are kept: a full cache filled
 * by cacheAirports, and the rows on screen, filled by addAirports and emptied by clearAirports.
 * Searching goes through getFilter, whose filter reads the cache and refills the on-screen list by
 * calling clearAirports and then addAirports. A tapped row reports its airport to the listener
 * passed in at construction.
 */
package co.dalvevel.izmb.ui.ticket.flight.airport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Airport;

import java.util.ArrayList;
import java.util.List;

public class AirportAdapter extends RecyclerView.Adapter<AirportViewHolder> implements Filterable {

    /**
     * This is the source list for filtering. The filter holds this same list object, so later
     * cacheAirports calls reach it too.
     */
    private List<Airport> allAirports = new ArrayList<>();
    private List<Airport> displayedAirports = new ArrayList<>();
    private Context context;
    private AirportViewHolder.AirportSelectListener listener;
    private AirportFilter filter;

    public AirportAdapter(Context context, AirportViewHolder.AirportSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addAirports(List<Airport> airports) {
        displayedAirports.addAll(airports);
        notifyDataSetChanged();
    }

    /**
     * Only fills the cache and doesn't notify, so nothing new appears on screen until a filter
     * pass or an addAirports call.
     */
    public void cacheAirports(List<Airport> airports) {
        allAirports.addAll(airports);
    }

    @Override
    public void onBindViewHolder(AirportViewHolder holder, int position) {
        holder.bind(displayedAirports.get(position));
    }

    /**
     * Each position reports its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public AirportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_airport, parent, false);
        return new AirportViewHolder(context, listener, view);
    }

    public void clearAirports() {
        displayedAirports.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayedAirports.size();
    }

    @Override
    public Filter getFilter() {
        // Built once on the first call and reused after that, always reading the same cache list.
        if (filter == null) {
            filter = new AirportFilter(this, allAirports);
        }

        return filter;
    }
}
