/*
 * Stand-in for MPAndroidChart's XAxis (v3.1.0): keeps the x axis settings.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    private boolean mDrawLabels = true;
    private boolean mAvoidFirstLastClipping = false;

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }
}
