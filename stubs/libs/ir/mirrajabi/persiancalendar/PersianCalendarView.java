/*
 * Stand-in for PersianCalendarView (ir.mirrajabi:persiancalendar), which no package registry here
 * serves. Written from the app's callers (ui/more/calendar CalendarActivity(+_ViewBinding),
 * CalendarViewModel) only: the members they call, under the library's own names.
 */
package ir.mirrajabi.persiancalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import ir.mirrajabi.persiancalendar.core.DateConverter;
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.interfaces.OnDayClickedListener;
import ir.mirrajabi.persiancalendar.core.interfaces.OnMonthChangedListener;
import ir.mirrajabi.persiancalendar.core.models.CalendarEvent;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

/**
 * A month of the Persian calendar as a grid: a row of weekday initials, then the days in weeks
 * from Saturday (right) to Friday (left). Today is ringed, the selected day filled, holidays
 * (Fridays and holiday events) red, and days with events dotted. A tap on a day selects it and
 * tells the day listener; goToNextMonth/goToPreviousMonth change the month and tell the month
 * listener.
 */
public class PersianCalendarView extends View {

    private static final String[] WEEKDAY_INITIALS = {"\u0634", "\u06cc", "\u062f", "\u0633", "\u0686", "\u067e", "\u062c"};

    private final PersianCalendarHandler handler;
    private int shownYear;
    private int shownMonth;
    private PersianDate selectedDate;
    private OnDayClickedListener onDayClickedListener;
    private OnMonthChangedListener onMonthChangedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PersianCalendarView(Context context) {
        this(context, null);
    }

    public PersianCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersianCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = PersianCalendarHandler.getInstance(context);
        PersianDate today = handler.getToday();
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        selectedDate = today;
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    /** The shared handler: today's date, typeface and events. */
    public PersianCalendarHandler getCalendar() {
        return handler;
    }

    public void setOnDayClickedListener(OnDayClickedListener listener) {
        onDayClickedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    public void goToNextMonth() {
        if (shownMonth == 12) {
            shownMonth = 1;
            shownYear++;
        } else {
            shownMonth++;
        }
        onMonthShown();
    }

    public void goToPreviousMonth() {
        if (shownMonth == 1) {
            shownMonth = 12;
            shownYear--;
        } else {
            shownMonth--;
        }
        onMonthShown();
    }

    /** Shows today's month. */
    public void goToToday() {
        PersianDate today = handler.getToday();
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        onMonthShown();
    }

    /** Redraws, e.g. after events were added to the handler. */
    public void update() {
        invalidate();
    }

    /** The first day of the month shown. */
    public PersianDate getShownMonth() {
        return new PersianDate(shownYear, shownMonth, 1);
    }

    public PersianDate getSelectedDate() {
        return selectedDate;
    }

    private void onMonthShown() {
        invalidate();
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onChanged(new PersianDate(shownYear, shownMonth, 1));
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static String persianDigits(int number) {
        String latin = String.valueOf(number);
        StringBuilder out = new StringBuilder(latin.length());
        for (int i = 0; i < latin.length(); i++) {
            char c = latin.charAt(i);
            out.append(c >= '0' && c <= '9' ? (char) ('\u06f0' + (c - '0')) : c);
        }
        return out.toString();
    }

    /** Column (0 = Saturday) of the first day of the shown month. */
    private int firstColumn() {
        return DateConverter.getDayOfWeek(new PersianDate(shownYear, shownMonth, 1));
    }

    private int rowCount() {
        int cells = firstColumn() + DateConverter.getMonthLength(shownYear, shownMonth);
        return (cells + 6) / 7;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 7f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) dp(7 * 44);
        }
        int wanted = (int) dp(7 * 44) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = cellWidth();
        float cellH = cellHeight();
        if (cellW <= 0 || cellH <= 0) {
            return;
        }
        textPaint.setTypeface(handler.getTypeface());
        textPaint.setTextSize(Math.min(cellH * 0.4f, dp(16)));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2f;
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();

        textPaint.setColor(Color.GRAY);
        for (int col = 0; col < 7; col++) {
            float cx = right - (col + 0.5f) * cellW;
            canvas.drawText(WEEKDAY_INITIALS[col], cx, top + cellH / 2f + textOffset, textPaint);
        }

        PersianDate today = handler.getToday();
        float radius = Math.min(cellW, cellH) * 0.42f;
        int first = firstColumn();
        int length = DateConverter.getMonthLength(shownYear, shownMonth);
        for (int day = 1; day <= length; day++) {
            int index = first + day - 1;
            int row = index / 7;
            int col = index % 7;
            float cx = right - (col + 0.5f) * cellW;
            float cy = top + (row + 1.5f) * cellH;
            PersianDate date = new PersianDate(shownYear, shownMonth, day);
            boolean selected = date.equals(selectedDate);
            if (selected) {
                shapePaint.setStyle(Paint.Style.FILL);
                shapePaint.setColor(Color.rgb(63, 81, 181));
                canvas.drawCircle(cx, cy, radius, shapePaint);
            } else if (date.equals(today)) {
                shapePaint.setStyle(Paint.Style.STROKE);
                shapePaint.setStrokeWidth(dp(1.5f));
                shapePaint.setColor(Color.rgb(63, 81, 181));
                canvas.drawCircle(cx, cy, radius, shapePaint);
            }
            boolean holiday = handler.isHoliday(date);
            textPaint.setColor(selected ? Color.WHITE : holiday ? Color.RED : Color.BLACK);
            canvas.drawText(persianDigits(day), cx, cy + textOffset, textPaint);
            List<CalendarEvent> events = handler.getAllEventsForDay(date);
            if (!events.isEmpty()) {
                shapePaint.setStyle(Paint.Style.FILL);
                shapePaint.setColor(selected ? Color.WHITE : holiday ? Color.RED : Color.DKGRAY);
                canvas.drawCircle(cx, cy + radius * 0.7f, dp(2), shapePaint);
            }
        }
    }

    /** The day under (x, y), or null outside the days of the shown month. */
    private PersianDate dayAt(float x, float y) {
        float cellW = cellWidth();
        float cellH = cellHeight();
        if (cellW <= 0 || cellH <= 0) {
            return null;
        }
        int col = (int) ((getWidth() - getPaddingRight() - x) / cellW);
        int row = (int) ((y - getPaddingTop()) / cellH) - 1;
        if (col < 0 || col > 6 || row < 0 || row >= rowCount()) {
            return null;
        }
        int day = row * 7 + col - firstColumn() + 1;
        if (day < 1 || day > DateConverter.getMonthLength(shownYear, shownMonth)) {
            return null;
        }
        return new PersianDate(shownYear, shownMonth, day);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            PersianDate date = dayAt(event.getX(), event.getY());
            if (date != null) {
                selectDay(date);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects a day of any month, shows its month and tells the day listener. */
    public void selectDay(PersianDate date) {
        selectedDate = date;
        if (date.getYear() != shownYear || date.getMonth() != shownMonth) {
            shownYear = date.getYear();
            shownMonth = date.getMonth();
            onMonthShown();
        }
        invalidate();
        if (onDayClickedListener != null) {
            onDayClickedListener.onClick(date);
        }
    }
}
