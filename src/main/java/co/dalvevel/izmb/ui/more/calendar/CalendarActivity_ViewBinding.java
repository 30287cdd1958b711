/*
 * Binds the calendar screen's views and its two month buttons to the activity. The constructor
 * runs the base binding, fills the activity's view fields by id, and routes clicks on the next and
 * previous month buttons to onClick. unbind() nulls those fields, detaches both listeners and then
 * unbinds the base.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import ir.mirrajabi.persiancalendar.PersianCalendarView;

public class CalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CalendarActivity target;

  /**
   * The two button views are kept so that unbind() can remove their click listeners later.
   */
  private View viewNextMonth;

  private View viewPreviousMonth;

  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    super(target, source);
    this.target = target;

    target.yearMonth = Utils.findRequiredViewAsType(source, R.id.tvYearMonth, "field 'yearMonth'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", PersianCalendarView.class);
    target.selectedDayTextView = Utils.findRequiredViewAsType(source, R.id.tvSelectedDay, "field 'selectedDayTextView'", AppCompatTextView.class);
    target.eventOfDayTextView = Utils.findRequiredViewAsType(source, R.id.tvEventOfDay, "field 'eventOfDayTextView'", AppCompatTextView.class);
    target.eventRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'eventRecyclerView'", RecyclerView.class);
    target.customEventSectionCardView = Utils.findRequiredViewAsType(source, R.id.cvCustomEventTypeSection, "field 'customEventSectionCardView'", CardView.class);
    target.normalEventSectionCardView = Utils.findRequiredViewAsType(source, R.id.cvNormalEventTypeSection, "field 'normalEventSectionCardView'", CardView.class);
    View view;
    // findRequiredView throws if the button is absent; the quoted text names the target method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btnNextMonth, "method 'onClick'");
    viewNextMonth = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run, so a
    // rapid double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPreviousMonth, "method 'onClick'");
    viewPreviousMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind() throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.yearMonth = null;
    target.calendarView = null;
    target.selectedDayTextView = null;
    target.eventOfDayTextView = null;
    target.eventRecyclerView = null;
    target.customEventSectionCardView = null;
    target.normalEventSectionCardView = null;

    // Removing the listeners stops the buttons from calling into the activity after unbinding.
    viewNextMonth.setOnClickListener(null);
    viewNextMonth = null;
    viewPreviousMonth.setOnClickListener(null);
    viewPreviousMonth = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
