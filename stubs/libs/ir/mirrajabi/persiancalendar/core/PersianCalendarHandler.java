/*
 * Stand-in for PersianCalendarView (ir.mirrajabi:persiancalendar), which no package registry here
 * serves. Written from the app's callers (ui/more/calendar CalendarActivity(+_ViewBinding),
 * CalendarViewModel) only: the members they call, under the library's own names.
 */
package ir.mirrajabi.persiancalendar.core;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ir.mirrajabi.persiancalendar.core.models.CalendarEvent;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

/**
 * The calendar's shared state: today's date, the typeface of the grid and the events added by the
 * app. One instance per process.
 */
public class PersianCalendarHandler {

    private static PersianCalendarHandler instance;

    private final Context context;
    private final List<CalendarEvent> localEvents = new ArrayList<>();
    private Typeface typeface;

    private PersianCalendarHandler(Context context) {
        this.context = context;
    }

    public static synchronized PersianCalendarHandler getInstance(Context context) {
        if (instance == null) {
            instance = new PersianCalendarHandler(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /** Today in the Persian calendar, from the device clock and time zone. */
    public PersianDate getToday() {
        Calendar now = Calendar.getInstance();
        return DateConverter.civilToPersian(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /** Adds an event; views show it after their next update(). */
    public void addLocalEvent(CalendarEvent event) {
        localEvents.add(event);
    }

    public List<CalendarEvent> getLocalEvents() {
        return localEvents;
    }

    /** The added events on the given day. */
    public List<CalendarEvent> getAllEventsForDay(PersianDate day) {
        List<CalendarEvent> result = new ArrayList<>();
        for (CalendarEvent event : localEvents) {
            if (event.getDate() != null && event.getDate().equals(day)) {
                result.add(event);
            }
        }
        return result;
    }

    /** Whether the day is a holiday: a Friday, or a day with a holiday event. */
    public boolean isHoliday(PersianDate day) {
        if (DateConverter.getDayOfWeek(day) == 6) {
            return true;
        }
        for (CalendarEvent event : getAllEventsForDay(day)) {
            if (event.isHoliday()) {
                return true;
            }
        }
        return false;
    }
}
