package co.dalvevel.izmb.util.date;

/**
 * The date helpers under the name some screens use: parsing, formatting and the
 * Gregorian/Persian conversions are those of CalendarUtils, which this class inherits.
 */
public class DateUtils extends CalendarUtils {
}
