package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CalendarEventViewHolder_ViewBinding implements Unbinder {
  public CalendarEventViewHolder_ViewBinding(CalendarEventViewHolder target, View source) {
    // The id must match the @BindView id on CalendarEventViewHolder.
    target.tvItemCalendarEventTitle = Utils.f(source, R.id.tvItemEventTitle, "field 'tvItemCalendarEventTitle'", AppCompatTextView.class);
  }
}
