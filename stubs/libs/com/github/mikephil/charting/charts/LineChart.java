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
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each data set as a line through its entries (in list order), with circles on the values.
 * A tap selects the nearest value.
 */
public class LineChart extends BarLineChartBase {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            ILineDataSet line = set instanceof ILineDataSet ? (ILineDataSet) set : null;
            // The path always joins entries with straight segments, while the library also follows
            // the data set's mode (cubic or stepped curves); this stub ignores that mode.
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = toPixelX(e.getX());
                float py = toPixelY(e.getY());
                if (j == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(line != null ? line.getLineWidth() : 2.5f));
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(path, mRenderPaint);

            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = toPixelX(e.getX());
                float py = toPixelY(e.getY());
                if (isHighlighted(i, e.getX())) {
                    mRenderPaint.setStyle(Paint.Style.STROKE);
                    mRenderPaint.setStrokeWidth(dp(1f));
                    // The crosshair takes the data set's own colour here, whereas the library
                    // draws highlight lines in the set's highlight colour.
                    mRenderPaint.setColor(set.getColor());
                    canvas.drawLine(px, mContentRect.top, px, mContentRect.bottom, mRenderPaint);
                    canvas.drawLine(mContentRect.left, py, mContentRect.right, py, mRenderPaint);
                }
                if (line != null && line.isDrawCirclesEnabled()) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(line.getCircleColor(j));
                    canvas.drawCircle(px, py, dp(line.getCircleRadius()), mRenderPaint);
                    // The hole is drawn whenever it is smaller than the circle; the library also
                    // requires the set's circle-hole setting to be enabled.
                    if (line.getCircleHoleRadius() < line.getCircleRadius()) {
                        mRenderPaint.setColor(line.getCircleHoleColor());
                        canvas.drawCircle(px, py, dp(line.getCircleHoleRadius()), mRenderPaint);
                    }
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
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            float lift = dp(set instanceof ILineDataSet ? ((ILineDataSet) set).getCircleRadius() : 4f) + dp(2f);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                canvas.drawText(formatValue(e.getY(), e, i), toPixelX(e.getX()), toPixelY(e.getY()) - lift, mValuePaint);
            }
        }
    }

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
                float dx = toPixelX(e.getX()) - x;
                float dy = toPixelY(e.getY()) - y;
                float distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
