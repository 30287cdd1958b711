/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no package registry here
 * serves. Written from the app's callers (ui/bank/deposits/charts ChartsActivity(+_ViewBinding),
 * ChartsViewModel) only: the members they call, under the library's own names. Charts are drawn
 * simply on a Canvas.
 */
package com.github.mikephil.charting.data;

/**
 * One bar: x position and height.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
