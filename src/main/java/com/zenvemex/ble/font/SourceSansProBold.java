/*
 * Applies the bold Source Sans Pro face in each of the three constructors, after super has read
 * the XML attributes, so it replaces any typeface set in the layout.
 */
package com.zenvemex.ble.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn with assets/fonts/SourceSansPro-Bold.ttf.
 */
public class SourceSansProBold extends TextView {
    /**
     * The path is relative to assets and is also the FontCache key, so all instances share one
     * Typeface.
     */
    private static final String FONT = "fonts/SourceSansPro-Bold.ttf";

    public SourceSansProBold(Context context) {
        super(context);
        setTypeface(FontCache.get(context, FONT));
    }

    public SourceSansProBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(context, FONT));
    }

    public SourceSansProBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontCache.get(context, FONT));
    }
}
