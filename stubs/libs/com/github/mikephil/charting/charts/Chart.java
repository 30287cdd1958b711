/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no package registry here
 * serves. Written from the app's callers (ui/bank/deposits/charts ChartsActivity(+_ViewBinding),
 * ChartsViewModel) only: the members they call, under the library's own names. Charts are drawn
 * simply on a Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chart views: holds the data, legend, description and selection, lays out the legend
 * and leaves the data area to the subclass. A tap selects the value under it and tells the
 * listener.
 */
public abstract class Chart extends View {

    protected ChartData<? extends IDataSet<? extends Entry>> mData;
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected int mMaxVisibleCount = 100;
    protected boolean mHighLightPerTapEnabled = true;

    /** The area left for the data after the legend (and, in subclasses, the axes) are placed. */
    protected final RectF mContentRect = new RectF();

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IValueFormatter mDefaultValueFormatter = new DefaultValueFormatter(0);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the data to draw and clears the selection. The chart is redrawn on the next invalidate.
     */
    public void setData(ChartData<? extends IDataSet<? extends Entry>> data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public ChartData<? extends IDataSet<? extends Entry>> getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Values are drawn only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    /**
     * Selects the given values without telling the listener; null or empty clears the selection.
     */
    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    /**
     * Selects one value (null clears) and, with callListener, tells the listener.
     */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry e = null;
        if (highlight != null && mData != null) {
            e = mData.getEntryForHighlight(highlight);
        }
        if (e == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{highlight};
        }
        invalidate();
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, highlight);
            }
        }
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    protected boolean isHighlighted(int dataSetIndex, float x) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.getDataSetIndex() == dataSetIndex && h.getX() == x) {
                return true;
            }
        }
        return false;
    }

    /**
     * The library animates the values growing along y over the duration; this stand-in draws them
     * at once.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** As animateY: drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** The highlight for a tap at (x, y) in view pixels, or null when no value is there. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Makes room in mContentRect (axes etc.) before drawing; the legend is already taken out. */
    protected void calculateOffsets() {
    }

    /** Draws the data into mContentRect. */
    protected abstract void drawData(Canvas canvas);

    /** One coloured legend entry per data set; the pie chart lists its slices instead. */
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                entries.add(new LegendEntry(set.getLabel(), set.getColor()));
            }
        }
        return entries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mContentRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        if (mData == null || mData.getEntryCount() == 0 || mContentRect.width() <= 0
                || mContentRect.height() <= 0) {
            return;
        }
        List<LegendEntry> legendEntries = getLegendEntries();
        float legendHeight = 0f;
        boolean legendOutside = mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()
                && mLegend.getVerticalAlignment() != Legend.LegendVerticalAlignment.CENTER;
        if (mLegend.isEnabled()) {
            legendHeight = measureLegend(legendEntries, mContentRect.width());
            if (legendOutside) {
                if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                    mContentRect.top += legendHeight;
                } else {
                    mContentRect.bottom -= legendHeight;
                }
            }
        }
        calculateOffsets();
        drawData(canvas);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, legendEntries, legendHeight);
        }
        drawDescription(canvas);
    }

    private void applyText(Paint paint, com.github.mikephil.charting.components.ComponentBase component) {
        paint.setTextSize(dp(component.getTextSize()));
        paint.setTypeface(component.getTypeface());
        paint.setColor(component.getTextColor());
    }

    /** Height of the legend when laid out in the given width. */
    private float measureLegend(List<LegendEntry> entries, float width) {
        return layoutLegend(entries, width, 0f, 0f, null);
    }

    /**
     * Lays out (and, with a canvas, draws) the legend entries starting at top; returns the height.
     * Horizontal legends wrap to a new row when the width is used up.
     */
    private float layoutLegend(List<LegendEntry> entries, float width, float left, float top, Canvas canvas) {
        if (entries.isEmpty()) {
            return 0f;
        }
        applyText(mLegendPaint, mLegend);
        Paint.FontMetrics fm = mLegendPaint.getFontMetrics();
        float lineHeight = Math.max(fm.descent - fm.ascent, dp(mLegend.getFormSize()));
        float formSize = mLegend.getForm() == Legend.LegendForm.NONE ? 0f : dp(mLegend.getFormSize());
        float formSpace = formSize > 0 ? dp(mLegend.getFormToTextSpace()) : 0f;
        float xSpace = dp(mLegend.getXEntrySpace());
        float ySpace = dp(mLegend.getYEntrySpace());
        float margin = dp(5f);
        boolean horizontal = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;

        // Split into rows with their widths.
        List<List<LegendEntry>> rows = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        List<LegendEntry> row = new ArrayList<>();
        float rowWidth = 0f;
        for (LegendEntry entry : entries) {
            float entryWidth = formSize + formSpace + mLegendPaint.measureText(entry.label == null ? "" : entry.label);
            float added = row.isEmpty() ? entryWidth : xSpace + entryWidth;
            if (!row.isEmpty() && (!horizontal || rowWidth + added > width - 2 * margin)) {
                rows.add(row);
                rowWidths.add(rowWidth);
                row = new ArrayList<>();
                rowWidth = 0f;
                added = entryWidth;
            }
            row.add(entry);
            rowWidth += added;
        }
        rows.add(row);
        rowWidths.add(rowWidth);
        float height = rows.size() * lineHeight + (rows.size() - 1) * ySpace + 2 * margin;
        if (canvas == null) {
            return height;
        }

        float y = top + margin;
        for (int r = 0; r < rows.size(); r++) {
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case RIGHT:
                    x = left + width - margin - rowWidths.get(r);
                    break;
                case CENTER:
                    x = left + (width - rowWidths.get(r)) / 2f;
                    break;
                default:
                    x = left + margin;
                    break;
            }
            float centerY = y + lineHeight / 2f;
            for (LegendEntry entry : rows.get(r)) {
                if (formSize > 0) {
                    drawForm(canvas, x, centerY, formSize, entry.color);
                }
                x += formSize + formSpace;
                String label = entry.label == null ? "" : entry.label;
                canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2f, mLegendPaint);
                x += mLegendPaint.measureText(label) + xSpace;
            }
            y += lineHeight + ySpace;
        }
        return height;
    }

    private void drawForm(Canvas canvas, float x, float centerY, float size, int color) {
        Legend.LegendForm form = mLegend.getForm();
        if (form == Legend.LegendForm.EMPTY) {
            return;
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(color);
        if (form == Legend.LegendForm.CIRCLE) {
            canvas.drawCircle(x + size / 2f, centerY, size / 2f, mRenderPaint);
        } else if (form == Legend.LegendForm.LINE) {
            mRenderPaint.setStrokeWidth(dp(3f));
            canvas.drawLine(x, centerY, x + size, centerY, mRenderPaint);
        } else {
            canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, mRenderPaint);
        }
    }

    private void drawLegend(Canvas canvas, List<LegendEntry> entries, float legendHeight) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = getPaddingTop();
                break;
            case CENTER:
                top = (getHeight() - legendHeight) / 2f;
                break;
            default:
                top = getHeight() - getPaddingBottom() - legendHeight;
                break;
        }
        layoutLegend(entries, width, left, top, canvas);
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText().isEmpty()) {
            return;
        }
        applyText(mLegendPaint, mDescription);
        mLegendPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5f),
                getHeight() - getPaddingBottom() - dp(5f), mLegendPaint);
        mLegendPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Prepares mValuePaint from the data's value text settings. */
    protected void prepareValuePaint() {
        mValuePaint.setTextSize(dp(mData.getValueTextSize()));
        mValuePaint.setColor(mData.getValueTextColor());
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    protected String formatValue(float value, Entry entry, int dataSetIndex) {
        IValueFormatter formatter = mData.getValueFormatter();
        return (formatter != null ? formatter : mDefaultValueFormatter).getFormattedValue(value, entry, dataSetIndex);
    }

    /** Whether values should be drawn at all, as setMaxVisibleValueCount decides. */
    protected boolean isDrawingValuesAllowed() {
        return mData.getEntryCount() < mMaxVisibleCount;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !mHighLightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                // A second tap on the selected value clears the selection.
                if (h != null && mIndicesToHighlight != null && h.equalTo(mIndicesToHighlight[0])) {
                    h = null;
                }
                highlightValue(h, true);
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A label and its colour in the legend. */
    protected static final class LegendEntry {
        final String label;
        final int color;

        LegendEntry(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }
}
