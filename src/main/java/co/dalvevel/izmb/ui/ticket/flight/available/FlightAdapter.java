/*
 * Holds the flight search results in one list and shows each as a card row. A tap on a card sends
 * that flight's reference code to the listener. addFlights appends to the list and clearFlights
 * empties it, and each one refreshes the whole list.
 */
package co.dalvevel.izmb.ui.ticket.flight.available;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.Flight;

import java.util.ArrayList;
import java.util.List;

public class FlightAdapter extends RecyclerView.Adapter<FlightViewHolder> {

    private ArrayList<Flight> flights = new ArrayList<>();
    private Context context;
    private FlightViewHolder.FlightClickListener listener;

    public FlightAdapter(Context context, FlightViewHolder.FlightClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends to the current rows, so a new result set replaces the old rows only after
     * clearFlights.
     */
    public void addFlights(List<Flight> flights) {
        this.flights.addAll(flights);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes made through it aren't followed by
     * notifyDataSetChanged.
     */
    public ArrayList<Flight> getFlights() {
        return flights;
    }

    @Override
    public void onBindViewHolder(FlightViewHolder holder, int position) {
        holder.bind(flights.get(position));
    }

    @Override
    public FlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_flight, parent, false);
        return new FlightViewHolder(context, listener, view);
    }

    public void clearFlights() {
        this.flights.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }
}
