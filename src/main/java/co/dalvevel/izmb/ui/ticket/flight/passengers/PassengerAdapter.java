/*
 * Lists stored passengers as checkable rows. Every row gets the same PassengerSelectionListener,
 * so each check change is reported to one place, and the chosen passengers can be read back
 * through getPassengers.
 */
package co.dalvevel.izmb.ui.ticket.flight.passengers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Passenger;

import java.util.ArrayList;
import java.util.List;

public class PassengerAdapter extends RecyclerView.Adapter<PassengerViewHolder> {
    private Context context;
    private PassengerViewHolder.PassengerSelectionListener listener;
    private List<Passenger> passengers = new ArrayList<>();

    public PassengerAdapter(Context context, PassengerViewHolder.PassengerSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void addPassengers(List<Passenger> passengers) {
        // Appends without skipping duplicates, so call clearPassengers first to replace the list.
        this.passengers.addAll(passengers);
        notifyDataSetChanged();
    }

    public List<Passenger> getPassengers() {
        // Returns the backing list itself rather than a copy. Callers therefore see the selected
        // flag each row sets on its Passenger, and their changes show up in the rows after the
        // next refresh.
        return passengers;
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {
        Passenger passenger = passengers.get(position);
        holder.bind(passenger);
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_passenger, parent, false);
        return new PassengerViewHolder(context, listener, v);
    }

    public void clearPassengers() {
        passengers.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }
}
