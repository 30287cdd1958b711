/*
 * Holds one row of the calendar's event list: the constructor binds the title text view from
 * itemView, and getTitleView() hands it out so the row's text can be set.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class CalendarEventViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvItemEventTitle)
    AppCompatTextView tvItemCalendarEventTitle;

    public CalendarEventViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public AppCompatTextView getTitleView() {
        return tvItemCalendarEventTitle;
    }
}
