package com.zenvemex.ble.common;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts one banner ad into a container. The unit id is Google's published test banner id.
 */
public class AdmobBanner {
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    /**
     * Does nothing when the container already holds a banner, so repeated calls for the same
     * screen do not stack ads. A null activity (a fragment already detached) is ignored.
     */
    public void loadBanner(Activity activity, RelativeLayout container) {
        if (activity == null) {
            return;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof AdView) {
                return;
            }
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
