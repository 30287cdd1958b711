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
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    super(target, source);

    target.yearMonth = Utils.f(source, R.id.tvYearMonth, "field 'yearMonth'", TextView.class);
    target.calendarView = Utils.f(source, R.id.calendar, "field 'calendarView'", PersianCalendarView.class);
    target.selectedDayTextView = Utils.f(source, R.id.tvSelectedDay, "field 'selectedDayTextView'", AppCompatTextView.class);
    target.eventOfDayTextView = Utils.f(source, R.id.tvEventOfDay, "field 'eventOfDayTextView'", AppCompatTextView.class);
    target.eventRecyclerView = Utils.f(source, android.R.id.list, "field 'eventRecyclerView'", RecyclerView.class);
    target.customEventSectionCardView = Utils.f(source, R.id.cvCustomEventTypeSection, "field 'customEventSectionCardView'", CardView.class);
    target.normalEventSectionCardView = Utils.f(source, R.id.cvNormalEventTypeSection, "field 'normalEventSectionCardView'", CardView.class);
    View view;
    // Both month buttons forward to the same onClick, which tells them apart by view id, so a new
    // button id also needs a case there.
    view = Utils.e(source, R.id.btnNextMonth, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.e(source, R.id.btnPreviousMonth, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }
}
