/*
 * Opens the calendar from the More tab for a new user and checks the Persian month grid by tapping
 * day cells with synthetic touch events. The tests check that a holiday's name shows in red, that
 * the header gives a chosen day's lunar and Gregorian dates, and that a custom event can be added,
 * edited and deleted through its dialogs. tapDay finds a cell from the shown month's first weekday
 * and the grid's measured size. It assumes seven columns laid out right to left and a header row
 * above six rows of days.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.ui.more.calendar.CalendarActivity;
import co.dalvevel.izmb.ui.more.calendar.CustomEventDeleteDialog;
import co.dalvevel.izmb.ui.more.calendar.CustomEventDialog;

import ir.mirrajabi.persiancalendar.PersianCalendarView;
import ir.mirrajabi.persiancalendar.core.DateConverter;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

import org.junit.Test;

/** The More tab's calendar: holidays on the month grid, and the user's own events. */
public class CalendarTest extends MoreTabTest {
    private static final String MOBILE = "09125554422";

    @Test
    public void aHolidayShowsItsNameInRedWhenItsDayIsTapped() throws Exception {
        CalendarActivity calendar = openFromMore(launch(MainActivity.class, registerNewUser(MOBILE)), R.string.calendar, CalendarActivity.class);
        PersianCalendarView grid = calendar.findViewById(R.id.calendar);
        // Steps forward one month at a time until month 11 is shown; month numbers start at 1, so
        // index 10 of the month names is that month's name.
        while (grid.getShownMonth().getMonth() != 11) {
            calendar.findViewById(R.id.btnNextMonth).performClick();
            idle();
        }
        assertEquals(calendar.getResources().getStringArray(R.array.month_names)[10] + " " + grid.getShownMonth().getYear(),
                ((TextView) calendar.findViewById(R.id.tvYearMonth)).getText().toString());
        // Day 22 of that month is a holiday, so its name must appear in the event line in red.
        tapDay(grid, 22);
        TextView event = calendar.findViewById(R.id.tvEventOfDay);
        waitFor(() -> event.getText().toString().contains("پیروزی انقلاب اسلامی"));

        assertEquals("پیروزی انقلاب اسلامی", event.getText().toString().trim());
        assertEquals(calendar.getResources().getColor(android.R.color.holo_red_light), event.getCurrentTextColor());
    }

    @Test
    public void theHeaderFollowsTheChosenDayWithItsLunarAndGregorianDates() throws Exception {
        CalendarActivity calendar = openFromMore(launch(MainActivity.class, registerNewUser(MOBILE)), R.string.calendar, CalendarActivity.class);
        PersianCalendarView grid = calendar.findViewById(R.id.calendar);
        // Counts the months from the shown month to month 3 of 1406. For example, a shown month of
        // 1404/11 gives (1406-1404)*12+3-11 = 16 steps forward, and a negative count steps back
        // instead.
        int months = (1406 - grid.getShownMonth().getYear()) * 12 + 3 - grid.getShownMonth().getMonth();
        for (int i = 0; i < Math.abs(months); i++) {
            click(calendar, months > 0 ? R.id.btnNextMonth : R.id.btnPreviousMonth);
        }
        TextView day = calendar.findViewById(R.id.tvSelectedDay);
        TextView event = calendar.findViewById(R.id.tvEventOfDay);
        // Day 14 has an event, and the header gives its lunar and Gregorian dates, one per
        // calendar.
        tapDay(grid, 14);
        waitFor(() -> event.getText().toString().contains("رحلت امام خمینی"));
        assertEquals("29 ذی‌الحجه 1448 - 4 ژوئن 2027", day.getText().toString());
        // Day 9 has no event, so the event line is hidden while the header moves to that day's
        // dates.
        tapDay(grid, 9);
        waitFor(() -> event.getVisibility() == View.GONE);

        assertEquals("24 ذی‌الحجه 1448 - 30 مه 2027", day.getText().toString());
        assertEquals(View.GONE, event.getVisibility());
    }

    @Test
    public void aCustomEventIsAddedEditedAndDeletedOnTheSelectedDay() throws Exception {
        CalendarActivity calendar = openFromMore(launch(MainActivity.class, registerNewUser(MOBILE)), R.string.calendar, CalendarActivity.class);
        RecyclerView events = calendar.findViewById(android.R.id.list);
        shadowOf(calendar).clickMenuItem(R.id.action_add_event);
        Dialog add = sheet(calendar, CustomEventDialog.class);
        // Saving with an empty comment is refused with the "can't be empty" message and adds no
        // row.
        add.findViewById(android.R.id.button1).performClick();
        assertEquals(calendar.getString(R.string.event_cant_be_empty), shownMessage());
        // idle runs pending main-thread work so the first message is handled before the comment is
        // typed and saved again.
        idle();
        ((EditText) add.findViewById(R.id.etComment)).setText("جلسه");
        add.findViewById(android.R.id.button1).performClick();
        waitFor(() -> events.getAdapter().getItemCount() == 1);
        assertEquals(calendar.getString(R.string.new_event_added), shownMessage());
        assertEquals("جلسه", rowTexts(events, 0).get(0));

        // Tapping an event row opens the same dialog, now in edit mode for that event.
        row(events, 0).performClick();
        Dialog edit = sheet(calendar, CustomEventDialog.class);
        ((EditText) edit.findViewById(R.id.etComment)).setText("جلسه بانک");
        edit.findViewById(android.R.id.button1).performClick();
        waitFor(() -> rowTexts(events, 0).contains("جلسه بانک"));
        assertEquals(calendar.getString(R.string.event_edited), shownMessage());
        // Editing replaces the row in place rather than adding a second one.
        assertEquals(1, events.getAdapter().getItemCount());

        idle();
        row(events, 0).performClick();
        // The neutral button on the edit dialog opens the delete confirmation, and its positive
        // button removes the event.
        sheet(calendar, CustomEventDialog.class).findViewById(android.R.id.button3).performClick();
        sheet(calendar, CustomEventDeleteDialog.class).findViewById(android.R.id.button1).performClick();
        waitFor(() -> events.getAdapter().getItemCount() == 0);
        assertEquals(calendar.getString(R.string.event_removed), shownMessage());
        assertEquals(0, events.getAdapter().getItemCount());
    }

    /** Taps the cell of this day of the month on show, as the grid lays its days out. */
    private static void tapDay(PersianCalendarView grid, int day) {
        PersianDate month = grid.getShownMonth();
        // The cell index counts from the first day's weekday column. For example, a month starting
        // on weekday 3 puts day 22 at index 24, which is row 3, column 3.
        int index = DateConverter.getDayOfWeek(month) + day - 1;
        // The padded area is split into 7 columns and 7 rows: one header row and six rows of days.
        float cellW = (grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight()) / 7f;
        float cellH = (grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom()) / 7f;
        // Columns run from the right edge leftwards, and adding 0.5 puts the tap at the centre of
        // the cell.
        float x = grid.getWidth() - grid.getPaddingRight() - (index % 7 + 0.5f) * cellW;
        // Adding 1.5 rows skips the header row and centres the tap vertically in the day's row.
        float y = grid.getPaddingTop() + (index / 7 + 1.5f) * cellH;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap on that cell.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
