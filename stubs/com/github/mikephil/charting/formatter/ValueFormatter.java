/*
 * Stand-in for MPAndroidChart's ValueFormatter (v3.1.0): turns a chart value into the label drawn
 * next to it. Subclasses override getFormattedValue.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
