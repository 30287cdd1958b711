package co.dalvevel.izmb.util.date;

/**
 * Year, month (1-12) and day of a date in one calendar, as PersianCalendar converts it.
 */
public class CalendarDate {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
