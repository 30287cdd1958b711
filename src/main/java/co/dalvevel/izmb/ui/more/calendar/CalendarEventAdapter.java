/*
 * Shows each Calendar entry's event text as one RecyclerView row and sends row clicks to an
 * optional listener. onBindViewHolder tags every row view with its position, and onClick reads
 * that tag back to find the entry. Loan entries are shown but never passed on.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Calendar;

import java.util.List;

public class CalendarEventAdapter extends RecyclerView.Adapter<CalendarEventViewHolder> implements View.OnClickListener {
    private OnEventClickListener listener;

    /**
     * Stays null until setEvents is called; getItemCount then reports zero rows.
     */
    private List<Calendar> events;

    @Override
    public void onBindViewHolder(CalendarEventViewHolder holder, int position) {
        holder.getTitleView().setText(this.events.get(position).getEvent());
        // The position is read back in onClick
        holder.itemView.setTag(Integer.valueOf(position));
    }

    @Override
    public CalendarEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event, parent, false);
        // One listener, the adapter itself, serves every row, so the row is found from the view's
        // tag and not from the listener.
        view.setOnClickListener(this);
        return new CalendarEventViewHolder(view);
    }

    public void setEvents(List<Calendar> events) {
        this.events = events;
        // The whole list is redrawn, since no finer change is reported.
        notifyDataSetChanged();
    }

    public void setOnEventClickListener(OnEventClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        List<Calendar> list = this.events;
        return (list != null) ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // The index is the position tagged in the last bind, looked up in the current list.
        Calendar calendar = this.events.get(((Integer) v.getTag()).intValue());
        OnEventClickListener onEventClickListener = this.listener;
        // Clicks do nothing when no listener is set or the entry is a Loan.
        if (onEventClickListener != null && calendar.getEventType() != Calendar.EventType.Loan) {
            onEventClickListener.onEventClick(calendar);
        }
    }

    public interface OnEventClickListener {
        void onEventClick(Calendar calendar);
    }
}
