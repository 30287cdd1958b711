/*
 * Stand-in for PersianCalendarView (ir.mirrajabi:persiancalendar), which no package registry here
 * serves. Written from the app's callers (ui/more/calendar CalendarActivity(+_ViewBinding),
 * CalendarViewModel) only: the members they call, under the library's own names.
 */
package ir.mirrajabi.persiancalendar.core.models;

/**
 * An event shown on a day of the calendar; a holiday is drawn in red.
 */
public class CalendarEvent {

    private PersianDate date;
    private String title;
    private boolean holiday;

    public CalendarEvent(PersianDate date, String title, boolean holiday) {
        this.date = date;
        this.title = title;
        this.holiday = holiday;
    }

    public PersianDate getDate() {
        return date;
    }

    public void setDate(PersianDate date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }
}
