package co.dalvevel.izmb.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.util.StringUtils;
import co.dalvevel.izmb.util.date.CalendarDate;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.util.date.DateTime;
import co.dalvevel.izmb.util.date.PersianCalendar;
import co.dalvevel.izmb.widget.MyNumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Persian (Jalali) date picker: year, month and, unless hidden, day wheels. The chosen date goes
 * either to a Date listener, as the Gregorian day it falls on, or to a text listener as Persian
 * "yyyy/MM/dd" ("yyyy/MM" without the day wheel). Listeners are kept only in fields, as in the
 * other dialogs of the app; the picked values survive re-creation through the arguments.
 */
public class DatePickerDialogFragment extends DialogFragment {

    /**
     * Receives the picked day as a Gregorian Date holding the current time of day.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    /**
     * Receives the picked day as Persian text, year first, month and day padded to two digits.
     */
    public interface OnDateTextSelectedListener {
        void onDateSelected(String date);
    }

    private static final String ARG_TITLE = "title";
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";
    private static final String ARG_SHOW_DAY = "showDay";

    // Years offered around the current Persian year: birth dates lie far back, card expiry ahead.
    private static final int YEARS_BACK = 100;
    private static final int YEARS_AHEAD = 20;

    private OnDateSelectedListener dateListener;
    private OnDateTextSelectedListener textListener;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    /**
     * Opens on the Persian day of the given (Gregorian) calendar and reports text.
     */
    public static DatePickerDialogFragment newInstanceFromCalendar(String title, Calendar calendar,
                                                                   boolean showDay, OnDateTextSelectedListener listener) {
        DatePickerDialogFragment fragment = create(title, CalendarUtils.persianFromCalendar(calendar), showDay);
        fragment.textListener = listener;
        return fragment;
    }

    /**
     * Opens on the Persian day of the given (Gregorian) calendar and reports a Date.
     */
    public static DatePickerDialogFragment newInstanceFromCalendarListener(String title, Calendar calendar,
                                                                           OnDateSelectedListener listener) {
        DatePickerDialogFragment fragment = create(title, CalendarUtils.persianFromCalendar(calendar), true);
        fragment.dateListener = listener;
        return fragment;
    }

    public static DatePickerDialogFragment newInstanceForToday(String title, OnDateSelectedListener listener) {
        return newInstanceFromCalendarListener(title, Calendar.getInstance(), listener);
    }

    /**
     * Opens on a Persian "y/m/d" text such as a field's content; text that does not parse, or is
     * empty, opens on today.
     */
    public static DatePickerDialogFragment newInstanceFromString(String title, String persianDate,
                                                                 OnDateTextSelectedListener listener) {
        DateTime start = null;
        try {
            start = new DateTime(persianDate);
        } catch (RuntimeException e) {
            // Not a date: fall back to today below.
        }
        if (start == null || start.getYear() == 0 || start.getMonth() < 1 || start.getMonth() > 12 || start.getDay() < 1)
            start = CalendarUtils.persianFromCalendar(Calendar.getInstance());

        DatePickerDialogFragment fragment = create(title, start, true);
        fragment.textListener = listener;
        return fragment;
    }

    /**
     * Opens on the event's Persian year, month and day; an event without a date opens on today.
     */
    public static DatePickerDialogFragment newInstance(String title, co.dalvevel.izmb.db.entity.Calendar event,
                                                       boolean showDay, OnDateTextSelectedListener listener) {
        DateTime start;
        if (event == null || event.getYear() == 0 || event.getMonth() < 1 || event.getMonth() > 12 || event.getDay() < 1)
            start = CalendarUtils.persianFromCalendar(Calendar.getInstance());
        else
            start = new DateTime(event.getYear(), event.getMonth(), event.getDay());

        DatePickerDialogFragment fragment = create(title, start, showDay);
        fragment.textListener = listener;
        return fragment;
    }

    public static DatePickerDialogFragment newInstanceFromEntity(String title, co.dalvevel.izmb.db.entity.Calendar event,
                                                                 boolean showDay, OnDateTextSelectedListener listener) {
        return newInstance(title, event, showDay, listener);
    }

    private static DatePickerDialogFragment create(String title, DateTime persianStart, boolean showDay) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_YEAR, persianStart.getYear());
        args.putInt(ARG_MONTH, persianStart.getMonth());
        args.putInt(ARG_DAY, persianStart.getDay());
        args.putBoolean(ARG_SHOW_DAY, showDay);

        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Months 1 to 6 have 31 days, 7 to 11 have 30, and Esfand has 30 only in a leap year. A year
     * is leap when its 30 Esfand survives a round trip through the Gregorian calendar.
     */
    static int daysInMonth(int year, int month) {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        CalendarDate gregorian = new PersianCalendar(year, 12, 30).toGregorian();
        CalendarDate back = new PersianCalendar(gregorian.getYear(), gregorian.getMonth(), gregorian.getDay()).toPersian();
        return back.getYear() == year && back.getMonth() == 12 && back.getDay() == 30 ? 30 : 29;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = savedInstanceState != null ? savedInstanceState : requireArguments();
        boolean showDay = args.getBoolean(ARG_SHOW_DAY, true);
        int year = args.getInt(ARG_YEAR);
        int month = args.getInt(ARG_MONTH, 1);
        int day = args.getInt(ARG_DAY, 1);

        int thisYear = CalendarUtils.persianFromCalendar(Calendar.getInstance()).getYear();
        yearPicker = new MyNumberPicker(context, null);
        yearPicker.setMinValue(Math.min(thisYear - YEARS_BACK, year));
        yearPicker.setMaxValue(Math.max(thisYear + YEARS_AHEAD, year));
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);

        monthPicker = new MyNumberPicker(context, null);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(context.getResources().getStringArray(R.array.month_names));
        monthPicker.setValue(Math.max(1, Math.min(12, month)));

        dayPicker = new MyNumberPicker(context, null);
        dayPicker.setMinValue(1);
        updateDayRange();
        dayPicker.setValue(Math.max(1, Math.min(dayPicker.getMaxValue(), day)));

        NumberPicker.OnValueChangeListener rangeUpdater = (picker, oldVal, newVal) -> updateDayRange();
        yearPicker.setOnValueChangedListener(rangeUpdater);
        monthPicker.setOnValueChangedListener(rangeUpdater);

        // Year, month, day in reading order; a right-to-left layout mirrors the row.
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        wheels.addView(yearPicker, params);
        wheels.addView(monthPicker, new LinearLayout.LayoutParams(params));
        if (showDay)
            wheels.addView(dayPicker, new LinearLayout.LayoutParams(params));

        return new AlertDialog.Builder(context)
                .setTitle(args.getString(ARG_TITLE))
                .setView(wheels)
                .setPositiveButton(R.string.accept, (dialog, which) -> deliver(showDay))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle args = getArguments();
        if (args != null) {
            outState.putString(ARG_TITLE, args.getString(ARG_TITLE));
            outState.putBoolean(ARG_SHOW_DAY, args.getBoolean(ARG_SHOW_DAY, true));
        }
        if (yearPicker != null) {
            outState.putInt(ARG_YEAR, yearPicker.getValue());
            outState.putInt(ARG_MONTH, monthPicker.getValue());
            outState.putInt(ARG_DAY, dayPicker.getValue());
        }
    }

    private void updateDayRange() {
        int max = daysInMonth(yearPicker.getValue(), monthPicker.getValue());
        // NumberPicker clamps the current value when the maximum drops below it.
        dayPicker.setMaxValue(max);
    }

    private void deliver(boolean showDay) {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = showDay ? dayPicker.getValue() : 1;

        if (textListener != null) {
            String text = year + "/" + StringUtils.padTwoDigits(month);
            if (showDay)
                text += "/" + StringUtils.padTwoDigits(day);
            textListener.onDateSelected(text);
        }

        if (dateListener != null) {
            CalendarDate gregorian = new PersianCalendar(year, month, day).toGregorian();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, gregorian.getYear());
            calendar.set(Calendar.MONTH, gregorian.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, gregorian.getDay());
            dateListener.onDateSelected(calendar.getTime());
        }
        dismiss();
    }
}
