package co.dalvevel.izmb.ui.more.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.b;
import butterknife.b.c;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

import ir.mirrajabi.persiancalendar.PersianCalendarView;

public class CalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    super(target, source);

    target.yearMonth = c.f(source, R.id.tvYearMonth, "field 'yearMonth'", TextView.class);
    target.calendarView = c.f(source, R.id.calendar, "field 'calendarView'", PersianCalendarView.class);
    target.selectedDayTextView = c.f(source, R.id.tvSelectedDay, "field 'selectedDayTextView'", AppCompatTextView.class);
    target.eventOfDayTextView = c.f(source, R.id.tvEventOfDay, "field 'eventOfDayTextView'", AppCompatTextView.class);
    target.eventRecyclerView = c.f(source, android.R.id.list, "field 'eventRecyclerView'", RecyclerView.class);
    target.customEventSectionCardView = c.f(source, R.id.cvCustomEventTypeSection, "field 'customEventSectionCardView'", CardView.class);
    target.normalEventSectionCardView = c.f(source, R.id.cvNormalEventTypeSection, "field 'normalEventSectionCardView'", CardView.class);
    View view;
    // Both month buttons forward to the same onClick, which tells them apart by view id, so a new
    // button id also needs a case there.
    view = c.e(source, R.id.btnNextMonth, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c.e(source, R.id.btnPreviousMonth, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }
}
