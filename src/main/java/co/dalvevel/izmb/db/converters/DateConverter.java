/*
 * Converts Date to epoch milliseconds as a Long and back, passing null through both ways.
 */
package co.dalvevel.izmb.db.converters;

import java.util.Date;

public class DateConverter {
    public static Long dateToLong(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date longToDate(Long time) {
        return time == null ? null : new Date(time);
    }
}
