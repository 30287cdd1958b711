/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no package registry here
 * serves. Written from the app's callers (ui/bank/deposits/charts ChartsActivity(+_ViewBinding),
 * ChartsViewModel) only: the members they call, under the library's own names. Charts are drawn
 * simply on a Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Base of the charts with an x axis and two y axes. Both y axes show the range of all the data.
 */
public abstract class BarLineChartBase extends Chart {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDrawGridBackground = false;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);

    /** Value ranges shown, set by calculateOffsets. */
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IAxisValueFormatter mDefaultAxisFormatter = new DefaultValueFormatter(0);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Zoom gestures are not supported by this stand-in; the switch is only kept. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    /** Extra x room on each side of the data, in x units (half a bar for bar charts). */
    protected float getXPadding() {
        return 0f;
    }

    @Override
    protected void calculateOffsets() {
        mXMin = mData.getXMin() - getXPadding();
        mXMax = mData.getXMax() + getXPadding();
        if (mXMax - mXMin <= 0f) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        float range = Math.abs(dataMax - dataMin);
        // For data whose values are all equal, MPAndroidChart widens the y range by one below and
        // one above. This stub instead takes the space percentages of the larger of 1 and the
        // value's size, so values all at 50 with 10% spaces on each side give a range of 45 to 55.
        if (range == 0f) {
            range = Math.max(1f, Math.abs(dataMax));
        }
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum()
                : dataMin - range * mAxisLeft.getSpaceBottom() / 100f;
        // This stub never applies a custom maximum on the left axis. MPAndroidChart makes a
        // maximum set with setAxisMaximum the top of the range.
        mYMax = dataMax + range * mAxisLeft.getSpaceTop() / 100f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        computeAxisValues(mXAxis, mXMin + getXPadding(), mXMax - getXPadding());
        computeAxisValues(mAxisLeft, mYMin, mYMax);
        // The right axis reuses the left axis's range, so its own custom minimum and spaces are
        // ignored here. MPAndroidChart works out each y axis's range from that axis's own settings
        // and the data sets that depend on it.
        computeAxisValues(mAxisRight, mYMin, mYMax);

        float pad = dp(6f);
        float left = pad;
        float right = pad;
        float top = pad;
        float bottom = pad;
        left += yLabelsWidth(mAxisLeft);
        right += yLabelsWidth(mAxisRight);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            applyAxisText(mXAxis);
            Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
            float labelHeight = fm.descent - fm.ascent + dp(4f);
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labelHeight;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
            }
        }
        mContentRect.set(mContentRect.left + left, mContentRect.top + top, mContentRect.right - right,
                mContentRect.bottom - bottom);
    }

    private float yLabelsWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return 0f;
        }
        applyAxisText(axis);
        float width = 0f;
        for (float value : axis.mEntries) {
            width = Math.max(width, mAxisLabelPaint.measureText(axisLabel(axis, value)));
        }
        return width + dp(4f);
    }

    /**
     * Fills axis.mEntries with the label values for [min, max]: exactly getLabelCount() even steps
     * when forced, otherwise a plain (1, 2, 5 times a power of ten) step no finer than the
     * granularity.
     */
    protected void computeAxisValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        float range = Math.abs(max - min);
        if (count <= 0 || range == 0f || Float.isInfinite(range)) {
            axis.mEntries = new float[]{min};
            return;
        }
        if (axis.isForceLabelsEnabled()) {
            float step = range / (count - 1);
            axis.mEntries = new float[count];
            for (int i = 0; i < count; i++) {
                axis.mEntries[i] = min + step * i;
            }
            return;
        }
        double raw = range / (double) count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step = normalized > 5 ? 10 * magnitude : normalized > 2 ? 5 * magnitude
                : normalized > 1 ? 2 * magnitude : magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-6; v += step) {
            n++;
        }
        axis.mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            axis.mEntries[i] = (float) (first + step * i);
        }
    }

    protected String axisLabel(AxisBase axis, float value) {
        IAxisValueFormatter formatter = axis.getValueFormatter();
        String label = (formatter != null ? formatter : mDefaultAxisFormatter).getFormattedValue(value, axis);
        return label == null ? "" : label;
    }

    private void applyAxisText(AxisBase axis) {
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        mAxisLabelPaint.setColor(axis.getTextColor());
    }

    /** Pixel x of an x value. */
    protected float toPixelX(float x) {
        return mContentRect.left + (x - mXMin) / (mXMax - mXMin) * mContentRect.width();
    }

    /** Pixel y of a y value. */
    protected float toPixelY(float y) {
        return mContentRect.bottom - (y - mYMin) / (mYMax - mYMin) * mContentRect.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContentRect, mRenderPaint);
        }
        drawGridAndAxes(canvas);
        canvas.save();
        canvas.clipRect(mContentRect);
        drawSeries(canvas);
        canvas.restore();
        drawValues(canvas);
    }

    /** Draws the bars or lines (clipped to the content area). */
    protected abstract void drawSeries(Canvas canvas);

    /** Draws the value texts. */
    protected abstract void drawValues(Canvas canvas);

    private void drawGridAndAxes(Canvas canvas) {
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setStrokeWidth(dp(0.5f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mAxisPaint.setColor(mXAxis.getGridColor());
            for (float value : mXAxis.mEntries) {
                float px = toPixelX(value);
                canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mAxisPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mAxisPaint.setColor(mAxisLeft.getGridColor());
            for (float value : mAxisLeft.mEntries) {
                float py = toPixelY(value);
                canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mAxisPaint);
            }
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawGridLinesEnabled()) {
            mAxisPaint.setColor(mAxisRight.getGridColor());
            for (float value : mAxisRight.mEntries) {
                float py = toPixelY(value);
                canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mAxisPaint);
            }
        }
        mAxisPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(mContentRect.left, mContentRect.bottom, mContentRect.right, mContentRect.bottom, mAxisPaint);
            }
            if (position != XAxis.XAxisPosition.BOTTOM && position != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.right, mContentRect.top, mAxisPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.left, mContentRect.bottom, mAxisPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mContentRect.right, mContentRect.top, mContentRect.right, mContentRect.bottom, mAxisPaint);
        }
        drawXLabels(canvas);
        drawYLabels(canvas, mAxisLeft, true);
        drawYLabels(canvas, mAxisRight, false);
    }

    private void drawXLabels(Canvas canvas) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyAxisText(mXAxis);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float gap = dp(2f);
        XAxis.XAxisPosition position = mXAxis.getPosition();
        for (float value : mXAxis.mEntries) {
            String label = axisLabel(mXAxis, value);
            float px = toPixelX(value);
            switch (position) {
                case TOP:
                    canvas.drawText(label, px, mContentRect.top - gap - fm.descent, mAxisLabelPaint);
                    break;
                case TOP_INSIDE:
                    canvas.drawText(label, px, mContentRect.top + gap - fm.ascent, mAxisLabelPaint);
                    break;
                case BOTTOM_INSIDE:
                    canvas.drawText(label, px, mContentRect.bottom - gap - fm.descent, mAxisLabelPaint);
                    break;
                case BOTH_SIDED:
                    canvas.drawText(label, px, mContentRect.top - gap - fm.descent, mAxisLabelPaint);
                    canvas.drawText(label, px, mContentRect.bottom + gap - fm.ascent, mAxisLabelPaint);
                    break;
                default:
                    canvas.drawText(label, px, mContentRect.bottom + gap - fm.ascent, mAxisLabelPaint);
                    break;
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        applyAxisText(axis);
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float gap = dp(3f);
        float x;
        if (leftSide) {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mContentRect.left - gap : mContentRect.left + gap;
        } else {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mContentRect.right + gap : mContentRect.right - gap;
        }
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        for (float value : axis.mEntries) {
            float py = toPixelY(value) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(axisLabel(axis, value), x, py, mAxisLabelPaint);
        }
    }
}
