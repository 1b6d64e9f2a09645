package com.zenvemex.ble.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle filled from the bottom up to value percent, drawn over the view's background. Views
 * inflated from XML fill with translucent white, so the tinted background disc shows through
 * brighter as the signal gets stronger. The value starts at 0, so until setValue is called only
 * the background shows.
 */
public class CircleFillView extends View {
    private static final int DEFAULT_FILL_COLOR = 0x66FFFFFF;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int value = 0;

    public CircleFillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(DEFAULT_FILL_COLOR);
    }

    public CircleFillView(Context context, int color) {
        super(context);
        fillPaint.setColor(color);
    }

    /**
     * Values outside 0 to 100 are clamped.
     */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The fill level runs from the bottom of the circle (0) to its top (100).
        float top = cy + radius - 2 * radius * value / 100f;
        canvas.save();
        canvas.clipRect(0, top, getWidth(), getHeight());
        canvas.drawCircle(cx, cy, radius, fillPaint);
        canvas.restore();
    }
}
