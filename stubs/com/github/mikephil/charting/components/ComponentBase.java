/*
 * Stand-in for MPAndroidChart's ComponentBase (v3.1.0): the enabled flag and text colour shared by
 * the chart's description, legend and axes.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
