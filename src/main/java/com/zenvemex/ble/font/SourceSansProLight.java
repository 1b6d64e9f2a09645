/*
 * Sets the light Source Sans Pro face from the FontCache in all three constructors, each time
 * after super, so it wins over a typeface given in the layout XML.
 */
package com.zenvemex.ble.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn with assets/fonts/SourceSansPro-Light.ttf.
 */
public class SourceSansProLight extends TextView {
    /**
     * Serves as both the asset path and the cache key, so every instance gets one shared Typeface.
     */
    private static final String FONT = "fonts/SourceSansPro-Light.ttf";

    public SourceSansProLight(Context context) {
        super(context);
        setTypeface(FontCache.get(context, FONT));
    }

    public SourceSansProLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(context, FONT));
    }

    public SourceSansProLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontCache.get(context, FONT));
    }
}
