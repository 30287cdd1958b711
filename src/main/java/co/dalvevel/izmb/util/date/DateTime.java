/*
 * Holds a year, month, day, hour, minute and second as plain ints with no range checks, filled
 * from numbers, a date string, a Calendar or a Date. The calendar of the values is whatever the
 * caller supplies; CalendarUtils stores both Gregorian and Persian dates here. Output is
 * slash-separated text padded with StringUtils.padTwoDigits, and a year, month and day all of 0
 * mark an empty value for which every formatter returns "".
 */
package co.dalvevel.izmb.util.date;

import androidx.annotation.NonNull;

import co.dalvevel.izmb.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import static java.util.Calendar.DATE;
import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

public class DateTime {
    /**
     * Fields start at 0, so a string the parser skips leaves the empty 0/0/0 value.
     */
    private int day;
    private int month;
    private int year;
    private int hour;
    private int minute;
    private int second;

    public DateTime(int year, int month, int day) {
        this(year, month, day, 0, 0, 0);
    }

    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public DateTime(String dateValue) {
        if (dateValue == null || dateValue.equals(""))
            return;

        // Only '/' or '-' is accepted between date parts, '/' winning when both appear; with
        // neither the value stays empty.
        String delim = "";
        if (dateValue.contains("/"))
            delim = "/";
        else if (dateValue.contains("-"))
            delim = "-";
        else
            return;
        // The split is at 'T' when present, otherwise at a space, so
        // "2023-03-25T09:30:15.123+03:30" gives "2023-03-25" and "09:30:15.123+03:30".
        String[] split = dateValue.split(!dateValue.contains("T") ? " " : "T");

        // Parts are always read as year, month, day; a missing part throws NoSuchElementException
        // and a non-numeric one NumberFormatException.
        StringTokenizer stringTokenizer = new StringTokenizer(split[0], delim);
        year = Integer.parseInt(stringTokenizer.nextToken());
        month = Integer.parseInt(stringTokenizer.nextToken());
        day = Integer.parseInt(stringTokenizer.nextToken());

        if (split.length > 1) {
            // A fractional part after '.' and an offset after '+', '-' or 'Z' are dropped before
            // the time is read.
            int index = split[1].indexOf(".");
            if (index != -1)
                split[1] = split[1].substring(0, index);
            // Searched in the order '+', '-', 'Z' and only in the time part, so the date's own '-'
            // separators are never hit; the example above ends as 09:30:15.
            index = split[1].indexOf("+");
            if (index == -1)
                index = split[1].indexOf("-");
            if (index == -1)
                index = split[1].indexOf("Z");
            if (index != -1)
                split[1] = split[1].substring(0, index);
            stringTokenizer = new StringTokenizer(split[1], ":");
            hour = Integer.parseInt(stringTokenizer.nextToken());
            minute = Integer.parseInt(stringTokenizer.nextToken());

            // Seconds are optional: "09:30" leaves second at 0.
            if (stringTokenizer.hasMoreTokens())
                second = Integer.parseInt(stringTokenizer.nextToken());
        }
    }

    public DateTime(Calendar cal) {
        // Calendar months are 0-based, hence the +1; fields are read in the calendar's own time
        // zone.
        this(cal.get(YEAR), cal.get(MONTH) + 1, cal.get(DAY_OF_MONTH), cal.get(HOUR_OF_DAY), cal.get(MINUTE), cal.get(SECOND));
    }

    public DateTime(Date date) {
        // Calendar.getInstance reads the date in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        year = calendar.get(YEAR);
        month = calendar.get(MONTH) + 1;
        day = calendar.get(DATE);
        hour = calendar.get(HOUR_OF_DAY);
        minute = calendar.get(MINUTE);
        second = calendar.get(SECOND);
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public int getSecond() {
        return second;
    }

    public int getYear() {
        return year;
    }

    public String toDateTimeString() {
        // 2023/03/25 09:30:05 gives "2023/03/25 09:30:05"; the year is not padded, and a 0/0/0
        // date returns "" even when a time is set.
        if (year == 0 && month == 0 && day == 0)
            return "";

        StringBuilder mBuilder = new StringBuilder();
        mBuilder.append(year);
        mBuilder.append("/");
        mBuilder.append(StringUtils.padTwoDigits(month));
        mBuilder.append("/");
        mBuilder.append(StringUtils.padTwoDigits(day));
        mBuilder.append(" ");
        mBuilder.append(StringUtils.padTwoDigits(hour));
        mBuilder.append(":");
        mBuilder.append(StringUtils.padTwoDigits(minute));
        mBuilder.append(":");
        mBuilder.append(StringUtils.padTwoDigits(second));
        return mBuilder.toString();
    }

    /**
     * Same layout without seconds, e.g. "2023/03/25 09:30".
     */
    public String toDateMinuteString() {
        if (year == 0 && month == 0 && day == 0)
            return "";

        StringBuilder mBuilder = new StringBuilder();
        mBuilder.append(year);
        mBuilder.append("/");
        mBuilder.append(StringUtils.padTwoDigits(month));
        mBuilder.append("/");
        mBuilder.append(StringUtils.padTwoDigits(day));
        mBuilder.append(" ");
        mBuilder.append(StringUtils.padTwoDigits(hour));
        mBuilder.append(":");
        mBuilder.append(StringUtils.padTwoDigits(minute));
        return mBuilder.toString();
    }

    /**
     * Time first: the same value gives "09:30 2023/03/25".
     */
    public String toTimeDateString() {
        if (year == 0 && month == 0 && day == 0)
            return "";

        StringBuilder mBuilder = new StringBuilder();
        mBuilder.append(StringUtils.padTwoDigits(hour));
        mBuilder.append(":");
        mBuilder.append(StringUtils.padTwoDigits(minute));
        mBuilder.append(" ");
        mBuilder.append(year);
        mBuilder.append("/");
        mBuilder.append(StringUtils.padTwoDigits(month));
        mBuilder.append("/");
        mBuilder.append(StringUtils.padTwoDigits(day));
        return mBuilder.toString();
    }

    /**
     * The date alone, as toString gives it, e.g. "1402/01/05".
     */
    public String toDateString() {
        return toString();
    }

    /**
     * The date alone, as toString gives it.
     */
    public String getDateText() {
        return toString();
    }

    /**
     * Date and time to the minute, as toDateMinuteString gives it, e.g. "1402/01/05 09:30".
     */
    public String getFormattedDate() {
        return toDateMinuteString();
    }

    /**
     * Date and time to the minute, as toDateMinuteString gives it.
     */
    public String getDateTimeText() {
        return toDateMinuteString();
    }

    /**
     * Date and time to the minute, as toDateMinuteString gives it.
     */
    public String toFormattedString() {
        return toDateMinuteString();
    }

    /**
     * Date and time to the second, as toDateTimeString gives it.
     */
    public String format() {
        return toDateTimeString();
    }

    @NonNull
    @Override
    public String toString() {
        // Date only, e.g. "2023/03/25"; the time fields are ignored.
        if (year == 0 && month == 0 && day == 0)
            return "";

        StringBuilder mBuilder = new StringBuilder();
        mBuilder.append(year);
        mBuilder.append("/");
        mBuilder.append(StringUtils.padTwoDigits(month));
        mBuilder.append("/");
        mBuilder.append(StringUtils.padTwoDigits(day));
        return mBuilder.toString();
    }
}
