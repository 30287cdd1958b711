/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no package registry here
 * serves. Written from the app's callers (ui/bank/deposits/charts ChartsActivity(+_ViewBinding),
 * ChartsViewModel) only: the members they call, under the library's own names. Charts are drawn
 * simply on a Canvas.
 */
package com.github.mikephil.charting.components;

/**
 * A vertical axis (left or right) of line and bar charts.
 */
public class YAxis extends AxisBase {

    /** Whether the y labels sit outside or inside the plotting area. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    /** The side an axis belongs to. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency side) {
        mAxisDependency = side;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** Room left above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    /** Room left below the lowest value, in percent of the value range (unless a minimum is set). */
    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    public float getSpaceBottom() {
        return mSpacePercentBottom;
    }
}
