/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no package registry here
 * serves. Written from the app's callers (ui/bank/deposits/charts ChartsActivity(+_ViewBinding),
 * ChartsViewModel) only: the members they call, under the library's own names. Charts are drawn
 * simply on a Canvas.
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis of line and bar charts.
 */
public class XAxis extends AxisBase {

    /** Where the x labels are drawn. */
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
