/*
 * After super has applied the XML attributes, each of the three constructors sets the semibold
 * Source Sans Pro face, replacing a typeface from the layout.
 */
package com.zenvemex.ble.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn with assets/fonts/SourceSansPro-Semibold.ttf.
 */
public class SourceSansProSemibold extends TextView {
    /**
     * Used as the asset path and as the FontCache key, so the file is loaded once.
     */
    private static final String FONT = "fonts/SourceSansPro-Semibold.ttf";

    public SourceSansProSemibold(Context context) {
        super(context);
        setTypeface(FontCache.get(context, FONT));
    }

    public SourceSansProSemibold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(context, FONT));
    }

    public SourceSansProSemibold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontCache.get(context, FONT));
    }
}
