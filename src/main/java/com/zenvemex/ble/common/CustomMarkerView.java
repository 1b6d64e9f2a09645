package com.zenvemex.ble.common;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zenvemex.ble.blescanner.R;

/**
 * Chart marker that shows the highlighted entry's Y value over a tinted background.
 */
public class CustomMarkerView extends MarkerView {

    String TAG = getClass().getSimpleName();
    private TextView tvContent;
    private RelativeLayout relBackLay;
    private MPPointF mOffset;

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Truncates toward zero, so 12.9 shows as "12".
        tvContent.setText("" + (int)e.getY());
        super.refreshContent(e, highlight);
    }

    /**
     * Constructor. Inflates the marker layout and tints its background.
     *
     * @param context
     * @param layoutResource the tint colour applied to the marker background
     *
     */
    public CustomMarkerView(Context context, int layoutResource) {
        // Always inflates marker_layout. The second argument is only used as the tint.
        super(context, R.layout.marker_layout);
        tvContent = findViewById(R.id.tvContent);
        relBackLay = findViewById(R.id.rel_back_layout);
        relBackLay.getBackground().setTint(layoutResource);
    }

    @Override
    public MPPointF getOffset() {
        // Computed once from the first measured size. For example, 80x40 gives (-40, -40), and
        // later size changes do not update it.
        if (mOffset == null) {
            // center the marker horizontally, above the point
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }
}
