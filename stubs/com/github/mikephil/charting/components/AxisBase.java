/*
 * Stand-in for MPAndroidChart's AxisBase (v3.1.0): the grid-line flag shared by the x and y axes.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    protected boolean mDrawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }
}
