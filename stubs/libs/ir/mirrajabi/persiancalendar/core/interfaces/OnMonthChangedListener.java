/*
 * Stand-in for PersianCalendarView (ir.mirrajabi:persiancalendar), which no package registry here
 * serves. Written from the app's callers (ui/more/calendar CalendarActivity(+_ViewBinding),
 * CalendarViewModel) only: the members they call, under the library's own names.
 */
package ir.mirrajabi.persiancalendar.core.interfaces;

import ir.mirrajabi.persiancalendar.core.models.PersianDate;

/**
 * Told the first day of the month the calendar now shows.
 */
public interface OnMonthChangedListener {

    void onChanged(PersianDate date);
}
