/*
 * Converts date values between strings, epoch milliseconds, Calendar or Date objects and DateTime,
 * with PersianCalendar doing the calendar change. Input strings starting with "13" or "14" are
 * treated as Persian dates and all others as Gregorian. A DateTime of 0/0/0 stands for an empty or
 * "null" input.
 */
package co.dalvevel.izmb.util.date;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import co.dalvevel.izmb.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtils {

    public static Date parseDate(String dateValue) {
        if (TextUtils.isEmpty(dateValue))
            return null;

        // Only the date fields are set, so hour, minute and second come from the current time;
        // months shift from 1-based to Calendar's 0-based.
        Calendar calendar = Calendar.getInstance();
        DateTime dateTime = CalendarUtils.parseDateTime(dateValue);
        calendar.set(Calendar.YEAR, dateTime.getYear());
        calendar.set(Calendar.MONTH, dateTime.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dateTime.getDay());
        return calendar.getTime();
    }

    public static String formatDate(@NonNull String pattern, Date date) {
        // Locale.US keeps digits and month names in ASCII English whatever the device locale.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static DateTime parseDateTime(String jDateValue) {
        if (TextUtils.isEmpty(jDateValue) || "null".equals(jDateValue))
            return new DateTime(0, 0, 0);

        // Checked before the year prefix, so a millisecond timestamp such as "1400000000000",
        // which also starts with "14", is read as an instant in the default time zone rather than
        // as a Persian year.
        if (TextUtils.isDigitsOnly(jDateValue)) {
            Calendar cale = Calendar.getInstance();
            cale.setTime(new Date(Long.parseLong(jDateValue)));

            return fromCalendar(cale);
        }

        if (!jDateValue.startsWith("13") && !jDateValue.startsWith("14"))
            return new DateTime(jDateValue);

        DateTime dateTime = new DateTime(jDateValue);
        // "1402/01/05 09:30" becomes 2023/03/25 with the time 09:30 carried over unchanged.
        CalendarDate gregorian = new PersianCalendar(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay()).toGregorian();
        return new DateTime(gregorian.getYear(), gregorian.getMonth(), gregorian.getDay(), dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond());
    }

    public static DateTime fromCalendar(Calendar calendar) {
        DateTime dateTime = new DateTime(calendar);
        return new DateTime(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(), dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond());
    }

    public static DateTime parseGregorianToPersian(String dateValue) {
        if (TextUtils.isEmpty(dateValue) || "null".equals(dateValue))
            return new DateTime(0, 0, 0);

        if (TextUtils.isDigitsOnly(dateValue)) {
            Calendar cale = Calendar.getInstance();
            cale.setTime(new Date(Long.parseLong(dateValue)));

            return persianFromCalendar(cale);
        }
        // The prefix test is inverted here: a Persian string is only parsed, while a Gregorian one
        // such as "2023-03-25T09:30" becomes 1402/01/05 09:30.
        if (dateValue.startsWith("13") || dateValue.startsWith("14"))
            return new DateTime(dateValue);

        DateTime dateTime = new DateTime(dateValue);
        CalendarDate persian = new PersianCalendar(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay()).toPersian();
        return new DateTime(persian.getYear(), persian.getMonth(), persian.getDay(), dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond());
    }

    public static DateTime persianFromCalendar(Calendar calendar) {
        DateTime dateTime = new DateTime(calendar);
        CalendarDate persian = new PersianCalendar(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay()).toPersian();
        return new DateTime(persian.getYear(), persian.getMonth(), persian.getDay(), dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond());
    }

    public static DateTime persianFromDate(Date date) {
        if (date == null)
            return new DateTime(0, 0, 0);

        DateTime dateTime = new DateTime(date);
        CalendarDate persian = new PersianCalendar(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay()).toPersian();
        return new DateTime(persian.getYear(), persian.getMonth(), persian.getDay(), dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond());
    }

    public static String getMonthName(@NonNull Context context, int month) {
        String[] months = context.getResources().getStringArray(R.array.month_names);
        // Months are 1-based; month 0, as in an empty DateTime, or one past the array throws
        // ArrayIndexOutOfBoundsException.
        return months[month - 1];
    }

    public static Date withTime(Date date, int hour, int minute, int second){
        if (date == null)
            return date;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Milliseconds keep the input's value, since only hour, minute and second are set.
        calendar.set(Calendar.SECOND, second);
        return  calendar.getTime();
    }
}
