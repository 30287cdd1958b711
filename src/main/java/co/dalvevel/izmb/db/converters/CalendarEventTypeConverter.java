/*
 * Maps Calendar.EventType to its ordinal and back; null is stored as 0, so it reads back as the
 * first constant.
 */
package co.dalvevel.izmb.db.converters;

import co.dalvevel.izmb.db.entity.Calendar;

public class CalendarEventTypeConverter {
    public static Calendar.EventType eventTypeFromOrdinal(int ordinal) {
        return Calendar.EventType.values()[ordinal];
    }

    public static int eventTypeToOrdinal(Calendar.EventType type) {
        return type == null ? 0 : type.ordinal();
    }
}
