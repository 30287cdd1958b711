/*
 * Holds the issued tickets of a booking in a list and shows each one through TicketViewHolder.
 * Callers add one TicketItem per passenger with addItem, which appends it and notifies just that
 * position. Every row uses the same view type and layout.
 */
package co.dalvevel.izmb.ui.ticket.flight.tickets;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.api.model.flight.FlightDetails;
import co.dalvevel.izmb.db.entity.Passenger;

import java.util.ArrayList;
import java.util.List;

/**
 * Issued tickets of a booked flight, one row per passenger. Rows are only added, never removed.
 */
public class TicketAdapter extends RecyclerView.Adapter<TicketViewHolder> {
    private final Context context;
    /**
     * Adapter positions are indexes into this list, so rows keep the order in which addItem was
     * called.
     */
    private final List<TicketItem> items = new ArrayList<>();

    public TicketAdapter(Context context) {
        this.context = context;
    }

    public void addItem(TicketItem item) {
        items.add(item);
        // The new item's position is the last index: after a third addItem the size is 3, so
        // position 2 is announced as inserted.
        notifyItemInserted(items.size() - 1);
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same item layout.
        return new TicketViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Pairs one passenger with the details of the flight the ticket is for.
     */
    public static class TicketItem {
        /**
         * Both parts are final and set only in the constructor, so a row's flight and passenger
         * cannot change after it has been added.
         */
        private final FlightDetails details;
        private final Passenger passenger;

        public TicketItem(FlightDetails details, Passenger passenger) {
            this.details = details;
            this.passenger = passenger;
        }

        public FlightDetails getDetails() {
            return details;
        }

        public Passenger getPassenger() {
            return passenger;
        }
    }
}
