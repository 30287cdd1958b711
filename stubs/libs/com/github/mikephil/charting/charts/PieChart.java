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
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the first data set as a ring of slices, starting at the top and going clockwise. A tap on a
 * slice selects it (its Highlight x is the entry index) and moves it out.
 */
public class PieChart extends Chart {

    private float mEntryLabelTextSize = 13f;
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues = false;
    private boolean mRotateEnabled = true;
    private float mHoleRadiusPercent = 50f;
    /**
     * Nothing here changes this angle, so slices always start at the top; the library also starts
     * at 270 degrees but lets setRotationAngle and touch turn it.
     */
    private float mRotationAngle = 270f;

    private final RectF mCircleBox = new RectF();
    private float mRadius;
    private float mCenterX;
    private float mCenterY;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Text size of the slice labels, in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Draws each slice's share in percent instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    /** Turning by touch is not supported by this stand-in; the switch is only kept. */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    private IPieDataSet getPieDataSet() {
        Object set = mData == null ? null : mData.getDataSetByIndex(0);
        return set instanceof IPieDataSet ? (IPieDataSet) set : null;
    }

    private float getValueSum(IPieDataSet set) {
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getY());
        }
        return sum;
    }

    @Override
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        IPieDataSet set = getPieDataSet();
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                entries.add(new LegendEntry(set.getEntryForIndex(i).getLabel(), set.getColor(i)));
            }
        }
        return entries;
    }

    @Override
    protected void calculateOffsets() {
        IPieDataSet set = getPieDataSet();
        float shift = set != null ? dp(set.getSelectionShift()) : 0f;
        mCenterX = mContentRect.centerX();
        mCenterY = mContentRect.centerY();
        mRadius = Math.max(0f, Math.min(mContentRect.width(), mContentRect.height()) / 2f - shift);
        mCircleBox.set(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = getPieDataSet();
        if (set == null || mRadius <= 0f) {
            return;
        }
        float sum = getValueSum(set);
        float holeRadius = mRadius * mHoleRadiusPercent / 100f;
        float angle = mRotationAngle;
        float spaceDegrees = (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius);
        boolean drawValues = set.isDrawValuesEnabled() && isDrawingValuesAllowed();
        if (drawValues) {
            prepareValuePaint();
        }
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(dp(mEntryLabelTextSize));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum > 0f ? Math.abs(e.getY()) / sum * 360f : 0f;
            if (sweep <= 0f) {
                continue;
            }
            float middle = (float) Math.toRadians(angle + sweep / 2f);
            float dx = 0f;
            float dy = 0f;
            if (isHighlighted(0, i)) {
                float shift = dp(set.getSelectionShift());
                dx = (float) Math.cos(middle) * shift;
                dy = (float) Math.sin(middle) * shift;
            }
            float gap = set.getEntryCount() > 1 ? Math.min(spaceDegrees, sweep / 2f) : 0f;
            RectF box = new RectF(mCircleBox);
            box.offset(dx, dy);
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle + gap / 2f, sweep - gap, true, mRenderPaint);

            float textRadius = (mRadius + holeRadius) / 2f;
            float tx = mCenterX + dx + (float) Math.cos(middle) * textRadius;
            float ty = mCenterY + dy + (float) Math.sin(middle) * textRadius;
            if (drawValues) {
                float value = mUsePercentValues ? Math.abs(e.getY()) / sum * 100f : e.getY();
                canvas.drawText(formatValue(value, e, 0), tx, ty, mValuePaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), tx, ty + labelPaint.getTextSize(), labelPaint);
            }
            angle += sweep;
        }
        if (holeRadius > 0f) {
            // The hole is a white disc painted over the slices. The library's hole is also white
            // by default, but setHoleColor can change it, and the library draws a half-transparent
            // ring around the hole, which this stub leaves out.
            mRenderPaint.setColor(Color.WHITE);
            canvas.drawCircle(mCenterX, mCenterY, holeRadius, mRenderPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = getPieDataSet();
        if (set == null || mRadius <= 0f) {
            return null;
        }
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > mRadius || distance < mRadius * mHoleRadiusPercent / 100f) {
            return null;
        }
        float sum = getValueSum(set);
        if (sum <= 0f) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((touchAngle - mRotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / sum * 360f;
            if (relative >= start && relative < start + sweep) {
                return new Highlight(i, e.getY(), 0);
            }
            start += sweep;
        }
        return null;
    }
}
