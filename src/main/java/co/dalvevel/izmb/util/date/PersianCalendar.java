/*
 * Converts one year, month and day between the Gregorian and Persian calendars with integer
 * arithmetic; the method called, not the fields, sets the direction. toGregorian turns the Persian
 * fields into a day number, then fromJulianDay or fromJulianCalendar writes the Gregorian result
 * back over year, month and day, so a later toPersian would read those Gregorian values. toPersian
 * leaves the fields untouched.
 */
package co.dalvevel.izmb.util.date;

public class PersianCalendar {
    private int year;
    private int month;
    private int day;
    /**
     * Set by toGregorian and read by the two fromJulian methods.
     */
    private int julianDay;

    public PersianCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private void fromJulianDay() {
        // The day number 2460029, from 1402/01/05, yields 2023/03/25 through this branch.
        if (julianDay > 2299160) {
            int i = julianDay + 68569;
            int n = (4 * i) / 146097;
            i = i - (146097 * n + 3) / 4;
            int j = (4000 * (i + 1)) / 1461001;
            i = i - (1461 * j) / 4 + 31;
            int k = (80 * i) / 2447;
            day = i - (2447 * k) / 80;
            i = k / 11;
            month = k + 2 - 12 * i;
            year = 100 * (n - 49) + j + i;
        } else {
            fromJulianCalendar();
        }
    }

    private void fromJulianCalendar() {
        int base = julianDay + 1402;

        int k = (base - 1) / 1461;
        int r = base - (1461 * k);
        int n = (r - 1) / 365 - (r / 1461);
        base = r - (365 * n) + 30;

        int p = (80 * base) / 2447;
        day = base - (2447 * p) / 80;
        base = p / 11;
        month = p + 2 - (12 * base);
        year = (4 * k) + n + base - 4716;
    }

    private int toJulianDay() {
        int calcYear;

        if (year >= 0) {
            calcYear = year - 474;
        } else {
            calcYear = year - 473;
        }
        // year within the 2820-year cycle
        int cycleYear = calcYear % 2820 + 474;

        // The first six months have 31 days, so the days before month m are 31*(m-1) up to month 7
        // and 30*(m-1)+6 after, giving 216 for month 8.
        return day + (month <= 7 ? 31 * (month - 1) : 30 * (month - 1) + 6) + (682 * cycleYear - 110) / 2816 + (cycleYear - 1) * 365 + (calcYear / 2820) * 1029983 + 1948320;
    }

    public CalendarDate toPersian() {
        int PersianCharWeeks = 12053;
        int PersianCharYears = 33;
        int DateFloat = 1461;
        int LeapFloat = 366;

        int dateDiff;

        int y = year;
        int m = month;
        int d = day;

        int dayPerMonth[] = {31,28,31,30,31,30,31,31,30,31,30,31};
        int dayPerPMonth[] = {31,31,31,31,31,31,30,30,30,30,30,29};
        y -= 1600;
        m--;
        d--;

        // Counts days from 1600/01/01 to the start of year y with Gregorian leap rules; int
        // division already truncates, so Math.floor changes nothing here.
        dateDiff = 365 * y + (int)Math.floor((y + 3) / 4) - (int)Math.floor((y + 99) / 100) + (int)Math.floor((y + 399) / 400);

        for (int s=0; s<m; s++)
            dateDiff += dayPerMonth[s];

        // Feb 29 is added only after February in a leap year; 1600 is a multiple of 400, so
        // testing the offset y keeps the century rules right.
        if ((m > 1) && ((y % 4 == 0) && (!(y % 100 == 0) || (y % 400 == 0))))
            dateDiff++;

        dateDiff += d;
        dateDiff -= 79;

        int pThousands = (int)Math.floor(dateDiff / PersianCharWeeks);
        int pChars = dateDiff % PersianCharWeeks;
        y = (PersianCharYears * pThousands) + 979 + 4 * (int)Math.floor(pChars / DateFloat);

        pChars %= DateFloat;

        // past the first (leap) year of the 4-year block
        if (pChars >= LeapFloat) {
            pChars--;
            y += pChars / 365;
            pChars %= 365;
        }

        pThousands = 0;

        // Walks the Persian month lengths and stops at index 11, so leftover days stay in month
        // 12; for 2023/03/25 the 4 days left give month 1, day 5.
        while ((pThousands < 11) && (pChars >= dayPerPMonth[pThousands])) {
            pChars -= dayPerPMonth[pThousands];
            pThousands++;
        }

        m = pThousands + 1;
        d = pChars + 1;
        return new CalendarDate(y, m, d);
    }

    public CalendarDate toGregorian() {
        julianDay = toJulianDay();
        fromJulianDay();
        return new CalendarDate(year, month, day);
    }
}
