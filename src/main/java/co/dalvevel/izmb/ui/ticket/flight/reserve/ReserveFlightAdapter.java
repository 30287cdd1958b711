/*
 * Builds the reservation receipt list, where each ReserveFlightItem pairs one passenger with the
 * flight details and an amount. Every row is inflated from item_reserve_flight_ticket and filled
 * by ReserveFlightViewHolder.bind. Items only accumulate, because the adapter offers no way to
 * remove them.
 */
package co.dalvevel.izmb.ui.ticket.flight.reserve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightDetails;
import co.dalvevel.izmb.db.entity.Passenger;

import java.util.ArrayList;
import java.util.List;

public class ReserveFlightAdapter extends RecyclerView.Adapter<ReserveFlightViewHolder> {
    private Context context;
    private List<ReserveFlightItem> items = new ArrayList<>();

    public ReserveFlightAdapter(Context context) {
        this.context = context;
    }

    public void addItem(ReserveFlightItem item) {
        // Adding one item still refreshes every row, because notifyDataSetChanged is used instead
        // of an insert notice.
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ReserveFlightViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ReserveFlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_reserve_flight_ticket, parent, false);
        return new ReserveFlightViewHolder(context, v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Its fields are set once in the constructor and only read through getters.
     */
    public static class ReserveFlightItem {
        private FlightDetails details;
        /**
         * Kept as a long and shown by the view holder with thousands grouping.
         */
        private long amount;
        private Passenger passenger;

        public ReserveFlightItem(Passenger passenger, FlightDetails details, long amount) {
            this.passenger = passenger;
            this.details = details;
            this.amount = amount;
        }

        public long getAmount() {
            return amount;
        }

        public FlightDetails getDetails() {
            return details;
        }

        public Passenger getPassenger() {
            return passenger;
        }
    }
}
