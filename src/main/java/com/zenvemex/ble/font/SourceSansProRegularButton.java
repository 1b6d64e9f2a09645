/*
 * Gives a Button the regular Source Sans Pro face; Button is a TextView, so the same setTypeface
 * call the text views use works here, run after super in every constructor.
 */
package com.zenvemex.ble.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button drawn with assets/fonts/SourceSansPro-Regular.ttf.
 */
public class SourceSansProRegularButton extends Button {
    /**
     * Same path and cache key as SourceSansProRegular, so both share one Typeface.
     */
    private static final String FONT = "fonts/SourceSansPro-Regular.ttf";

    public SourceSansProRegularButton(Context context) {
        super(context);
        setTypeface(FontCache.get(context, FONT));
    }

    public SourceSansProRegularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(context, FONT));
    }

    public SourceSansProRegularButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontCache.get(context, FONT));
    }
}
