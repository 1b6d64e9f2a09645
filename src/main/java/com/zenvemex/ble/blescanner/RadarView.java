package com.zenvemex.ble.blescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar background centred at the bottom middle of the view, where the device markers start
 * (row 0 is the bottom row). Draws range rings when asked, and a beam that sweeps from left to
 * right across the upper half once startAnimation is called. The device markers are separate
 * views laid over it.
 */
public class RadarView extends View {
    private static final int RING_COUNT = 4;
    private static final float SWEEP_WIDTH = 30f;
    private static final float DEGREES_PER_FRAME = 1.5f;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF sweepBounds = new RectF();
    private boolean showCircles = false;
    private boolean animating = false;
    /**
     * Canvas angles run clockwise from 3 o'clock, so 180 is left, 270 up and 360 right.
     */
    private float angle = 180f;

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f);
        ringPaint.setColor(0x8026A69A);
        sweepPaint.setColor(0x3326A69A);
        beamPaint.setStrokeWidth(3f);
        beamPaint.setColor(0xB326A69A);
    }

    public void setShowCircles(boolean showCircles) {
        this.showCircles = showCircles;
        invalidate();
    }

    /**
     * Starts the sweep. It redraws on every frame until the view leaves the window.
     */
    public void startAnimation() {
        if (!animating) {
            animating = true;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight();
        // Reaches the top corners, so the outer ring and the beam span the whole view.
        float radius = (float) Math.hypot(cx, cy);
        if (showCircles) {
            for (int i = 1; i <= RING_COUNT; i++) {
                canvas.drawCircle(cx, cy, radius * i / RING_COUNT, ringPaint);
            }
        }
        if (animating) {
            sweepBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(sweepBounds, angle - SWEEP_WIDTH, SWEEP_WIDTH, true, sweepPaint);
            double radians = Math.toRadians(angle);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(radians)), cy + (float) (radius * Math.sin(radians)), beamPaint);
            angle += DEGREES_PER_FRAME;
            if (angle > 360f) {
                angle = 180f;
            }
            postInvalidateOnAnimation();
        }
    }
}
