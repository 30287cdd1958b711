/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no package registry here
 * serves. Written from the app's callers (ui/bank/deposits/charts ChartsActivity(+_ViewBinding),
 * ChartsViewModel) only: the members they call, under the library's own names. Charts are drawn
 * simply on a Canvas.
 */
package com.github.mikephil.charting.data;

/**
 * One value of a chart: its x and y.
 */
public class Entry {

    private float x;
    private float y;
    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * True when e has the same x, y and data as this entry.
     */
    public boolean equalTo(Entry e) {
        if (e == null) {
            return false;
        }
        if (e == this) {
            return true;
        }
        if (e.data != data) {
            return false;
        }
        return Math.abs(e.x - x) <= 0.00001f && Math.abs(e.y - y) <= 0.00001f;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
