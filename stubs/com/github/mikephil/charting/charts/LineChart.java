/*
 * Stand-in for MPAndroidChart's LineChart (v3.1.0): a plain View usable from XML that draws each
 * data set as a polyline (with its values when enabled) scaled to the left axis range. The view
 * shows at most the visible x range, starting at the x value last moved to. No gestures, legend,
 * axis labels or highlighting.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    /**
     * The description is never drawn, unlike MPAndroidChart, which draws its text on the chart.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private IMarker mMarker;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    /**
     * Stored but never read, so no grid background is drawn even when enabled, unlike
     * MPAndroidChart.
     */
    private boolean mDrawGridBackground = false;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mViewLeft = -Float.MAX_VALUE;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The marker is only stored and never drawn, unlike MPAndroidChart.
     */
    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Moves the left edge of the view to xValue (kept within the data); y is not scrolled. */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        moveViewToX(xValue);
    }

    public void moveViewToX(float xValue) {
        mViewLeft = xValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float range = Math.min(mData.getXMax() - mData.getXMin(), mVisibleXRangeMaximum);
        float left = Math.max(mData.getXMin(), Math.min(mViewLeft, mData.getXMax() - range));
        // Every set is scaled against the left axis range, and the right axis is ignored;
        // MPAndroidChart maps a set that depends on the right axis against that axis.
        float yMin = mAxisLeft.getCustomMinimum() != null ? mAxisLeft.getCustomMinimum() : mData.getYMin();
        float yMax = mAxisLeft.getCustomMaximum() != null ? mAxisLeft.getCustomMaximum() : mData.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float scaleX = range > 0f ? width / range : 0f;
        float density = getResources().getDisplayMetrics().density;

        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth() * density);
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize() * density);
            Path path = new Path();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = getPaddingLeft() + (e.getX() - left) * scaleX;
                float py = getPaddingTop() + (yMax - e.getY()) / (yMax - yMin) * height;
                if (j == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), px, py - 4f * density, mValuePaint);
                }
            }
            canvas.drawPath(path, mLinePaint);
        }
        canvas.restore();
    }
}
