/*
 * Stand-in for PersianCalendarView (ir.mirrajabi:persiancalendar), which no package registry here
 * serves. Written from the app's callers (ui/more/calendar CalendarActivity(+_ViewBinding),
 * CalendarViewModel) only: the members they call, under the library's own names.
 */
package ir.mirrajabi.persiancalendar.core;

import ir.mirrajabi.persiancalendar.core.models.PersianDate;

/**
 * Converts between Persian and Gregorian dates through the Julian day number. Persian leap years
 * follow the 33-year rule (a year is leap when year mod 33 is 1, 5, 9, 13, 17, 22, 26 or 30), which
 * matches the official calendar for the years in use. Anchor: 1 Farvardin 1403 = 20 March 2024.
 */
public final class DateConverter {

    private static final int ANCHOR_YEAR = 1403;
    private static final long ANCHOR_JDN = 2460390L;

    private DateConverter() {
    }

    public static boolean isPersianLeapYear(int year) {
        int r = ((year % 33) + 33) % 33;
        return r == 1 || r == 5 || r == 9 || r == 13 || r == 17 || r == 22 || r == 26 || r == 30;
    }

    /** Days in a Persian month: 31 for months 1-6, 30 for 7-11, 29 or 30 (leap) for 12. */
    public static int getMonthLength(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        return isPersianLeapYear(year) ? 30 : 29;
    }

    /** Julian day number of 1 Farvardin of the year. */
    private static long newYearJdn(int year) {
        long jdn = ANCHOR_JDN;
        for (int y = ANCHOR_YEAR; y < year; y++) {
            jdn += isPersianLeapYear(y) ? 366 : 365;
        }
        for (int y = ANCHOR_YEAR - 1; y >= year; y--) {
            jdn -= isPersianLeapYear(y) ? 366 : 365;
        }
        return jdn;
    }

    public static long persianToJdn(int year, int month, int day) {
        int dayOfYear = (month <= 7 ? (month - 1) * 31 : 6 * 31 + (month - 7) * 30) + day - 1;
        return newYearJdn(year) + dayOfYear;
    }

    public static PersianDate jdnToPersian(long jdn) {
        // Farvardin 1 falls in March, so the Gregorian year minus 621 is the year or one less.
        int year = (int) (civilYearOf(jdn) - 621);
        while (newYearJdn(year) > jdn) {
            year--;
        }
        while (newYearJdn(year + 1) <= jdn) {
            year++;
        }
        int dayOfYear = (int) (jdn - newYearJdn(year));
        int month = 1;
        while (month < 12 && dayOfYear >= getMonthLength(year, month)) {
            dayOfYear -= getMonthLength(year, month);
            month++;
        }
        return new PersianDate(year, month, dayOfYear + 1);
    }

    /** Julian day number of a Gregorian date (month 1-12). */
    public static long civilToJdn(long year, int month, int day) {
        long a = (14 - month) / 12;
        long y = year + 4800 - a;
        long m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    /** Gregorian {year, month, day} of a Julian day number. */
    public static long[] jdnToCivil(long jdn) {
        long a = jdn + 32044;
        long b = (4 * a + 3) / 146097;
        long c = a - 146097 * b / 4;
        long d = (4 * c + 3) / 1461;
        long e = c - 1461 * d / 4;
        long m = (5 * e + 2) / 153;
        long day = e - (153 * m + 2) / 5 + 1;
        long month = m + 3 - 12 * (m / 10);
        long year = 100 * b + d - 4800 + m / 10;
        return new long[]{year, month, day};
    }

    private static long civilYearOf(long jdn) {
        return jdnToCivil(jdn)[0];
    }

    public static PersianDate civilToPersian(int year, int month, int day) {
        return jdnToPersian(civilToJdn(year, month, day));
    }

    /** Day of week of a Persian date, 0 = Saturday ... 6 = Friday. */
    public static int getDayOfWeek(PersianDate date) {
        long jdn = persianToJdn(date.getYear(), date.getMonth(), date.getDayOfMonth());
        // jdn mod 7: 0 = Monday ... 5 = Saturday, 6 = Sunday.
        return (int) ((jdn % 7 + 2) % 7);
    }
}
