/*
 * Stand-in for MPAndroidChart's Highlight (v3.1.0): only the type, as the marker's refreshContent
 * parameter. The stand-in chart does not highlight values.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
