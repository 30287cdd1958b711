/*
 * Feeds flight-history entries to a RecyclerView. Callers append to or clear the backing list, and
 * each row is inflated from item_flight and filled by FlightHistoryViewHolder.bind.
 */
package co.dalvevel.izmb.ui.ticket.flight.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.flight.FlightHistory;

import java.util.ArrayList;
import java.util.List;

public class FlightHistoryAdapter extends RecyclerView.Adapter<FlightHistoryViewHolder> {
    private Context context;
    /**
     * Grows only through addItems and empties only through clearItems, and both redraw the whole
     * list.
     */
    private List<FlightHistory> items = new ArrayList<>();

    public FlightHistoryAdapter(Context context) {
        this.context = context;
    }

    public void addItems(List<FlightHistory> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(FlightHistoryViewHolder holder, int position) {
        FlightHistory flight = items.get(position);
        holder.bind(flight);
    }

    @Override
    public FlightHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_flight, parent, false);
        return new FlightHistoryViewHolder(context, v);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
