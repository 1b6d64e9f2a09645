/*
 * Stand-in for MPAndroidChart's Legend (v3.1.0): keeps the legend settings; the stand-in chart
 * draws no legend.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE, LINE
    }

    private LegendForm mShape = LegendForm.SQUARE;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }
}
