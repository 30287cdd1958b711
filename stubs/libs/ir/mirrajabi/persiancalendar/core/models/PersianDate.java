/*
 * Stand-in for PersianCalendarView (ir.mirrajabi:persiancalendar), which no package registry here
 * serves. Written from the app's callers (ui/more/calendar CalendarActivity(+_ViewBinding),
 * CalendarViewModel) only: the members they call, under the library's own names.
 */
package ir.mirrajabi.persiancalendar.core.models;

/**
 * A day of the Persian (Solar Hijri) calendar: year, month 1-12 and day of month.
 */
public class PersianDate {

    private int year;
    private int month;
    private int dayOfMonth;

    public PersianDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PersianDate)) {
            return false;
        }
        PersianDate other = (PersianDate) o;
        return other.year == year && other.month == month && other.dayOfMonth == dayOfMonth;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + dayOfMonth;
    }

    @Override
    public String toString() {
        return year + "/" + month + "/" + dayOfMonth;
    }
}
