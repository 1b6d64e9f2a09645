/*
 * Stand-in for MPAndroidChart's Description (v3.1.0): the chart's description label; the stand-in
 * chart draws none, so only its enabled flag is kept.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
