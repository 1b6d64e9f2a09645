/*
 * Stand-in for MPAndroidChart's YAxis (v3.1.0): keeps the y axis settings. A fixed minimum or
 * maximum, once set, bounds the values the stand-in chart shows; unset, the data's own range is used.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private Float mCustomMin;
    private Float mCustomMax;

    public void setAxisMinimum(float min) {
        mCustomMin = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = max;
    }

    /** The fixed minimum, or null when none was set. */
    public Float getCustomMinimum() {
        return mCustomMin;
    }

    /** The fixed maximum, or null when none was set. */
    public Float getCustomMaximum() {
        return mCustomMax;
    }
}
