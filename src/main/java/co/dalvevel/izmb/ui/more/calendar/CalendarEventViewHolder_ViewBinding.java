/*
 * Fills the row holder's title field from the row view and clears it in unbind(). The lookup
 * throws if the id is absent or the view is not an AppCompatTextView, and a second unbind()
 * throws.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CalendarEventViewHolder_ViewBinding implements Unbinder {
  private CalendarEventViewHolder target;

  public CalendarEventViewHolder_ViewBinding(CalendarEventViewHolder target, View source) {
    this.target = target;
    target.tvItemCalendarEventTitle = Utils.findRequiredViewAsType(source, R.id.tvItemEventTitle, "field 'tvItemCalendarEventTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CalendarEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvItemCalendarEventTitle = null;
  }
}
