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
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Draws each entry as a bar from zero to its value, centred on its x. A tap selects the nearest bar.
 */
public class BarChart extends BarLineChartBase {

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Draws a grey full-height shadow behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Values above the bar top (true) or just inside it (false). */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    private float getBarWidth() {
        return mData instanceof BarData ? ((BarData) mData).getBarWidth() : 0.85f;
    }

    @Override
    protected float getXPadding() {
        return getBarWidth() / 2f;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        float half = getBarWidth() / 2f;
        float zero = toPixelY(Math.max(mYMin, Math.min(mYMax, 0f)));
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float left = toPixelX(e.getX() - half);
                float right = toPixelX(e.getX() + half);
                if (mDrawBarShadow && set instanceof IBarDataSet) {
                    mRenderPaint.setColor(((IBarDataSet) set).getBarShadowColor());
                    canvas.drawRect(left, mContentRect.top, right, mContentRect.bottom, mRenderPaint);
                }
                float top = toPixelY(e.getY());
                mRenderPaint.setColor(set.getColor(j));
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), mRenderPaint);
                if (isHighlighted(i, e.getX())) {
                    mRenderPaint.setColor(0x78000000);
                    canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), mRenderPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (!isDrawingValuesAllowed()) {
            return;
        }
        prepareValuePaint();
        Paint.FontMetrics fm = mValuePaint.getFontMetrics();
        float gap = dp(4.5f);
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float top = toPixelY(e.getY());
                float y = mDrawValueAboveBar ? top - gap - fm.descent : top + gap - fm.ascent;
                canvas.drawText(formatValue(e.getY(), e, i), toPixelX(e.getX()), y, mValuePaint);
            }
        }
    }

    /** Selects the bar whose x is nearest to the tap (the last data set wins a tie). */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!mContentRect.contains(x, y)) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float distance = Math.abs(toPixelX(e.getX()) - x);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
