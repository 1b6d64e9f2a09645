/*
 * Loads one interstitial ad at a time and uses it as a gate in front of HomeActivity actions.
 * loadInterstitialAds stores the ad when it arrives. showInterstitialAds either shows it and runs
 * the requested action once the ad is closed or fails to show, or runs the action at once when no
 * ad is loaded. After a shown ad the stored reference is cleared and a new load starts, so a later
 * call can use a fresh ad if one arrives in time.
 */
package com.zenvemex.ble.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zenvemex.ble.blescanner.HomeActivity;

public class AdmobInterstitial {
    private static final String AD_UNIT_ID_LIVE = "YOUR_AD_UNIT_ID"; //Live
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds at most one loaded ad; null until a load succeeds, and again after a load fails or the
     * ad is dismissed or fails to show.
     */
    private InterstitialAd mInterstitialAd;

    public void loadInterstitialAds(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.e(TAG, "loadInterstitialAds: " + getLiveUnitId());
        // Loading is asynchronous: this returns at once and the callback sets or clears
        // mInterstitialAd later, so a show call made before then goes straight to the action.
        InterstitialAd.load(context, getLiveUnitId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        Log.e(TAG, "onAdLoaded: ");
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        // Clearing on failure makes showInterstitialAds fall through to gotoNext
                        // instead of reusing an older ad.
                        mInterstitialAd = null;
                    }
                });
    }

    public void showInterstitialAds(Activity activity, String type) {
        if (mInterstitialAd != null) {

            if (activity != null) {
                mInterstitialAd.show(activity);
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        mInterstitialAd = null;
                        // The action runs only after the ad closes; the reload then uses the same
                        // activity as its context.
                        gotoNext(activity, type);
                        loadInterstitialAds(activity);
                    }

                    // Clears the ad, then navigates and requests a fresh ad.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        mInterstitialAd = null;
                        gotoNext(activity, type);
                        loadInterstitialAds(activity);
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                    }
                });
            }
        } else {
            // No ad loaded: the action runs immediately, so the user does not wait on an ad.
            gotoNext(activity, type);
        }
    }

    /**
     * type picks the action: HE_1 calls navigateToHelp, HO_2 calls exportHis, RA_0 calls
     * navigateToRadar. Any other code, or an activity that is not a HomeActivity, does nothing.
     */
    private void gotoNext(Activity activity, String type) {
        if (activity instanceof HomeActivity) {
            switch (type) {
                case "HE_1": {
                    ((HomeActivity) activity).navigateToHelp();
                }
                break;
                case "HO_2": {
                    ((HomeActivity) activity).exportHis();
                }
                break;
                case "RA_0": {
                    ((HomeActivity) activity).navigateToRadar();
                }
                break;
            }
        }
    }

    /**
     * Every load request uses AD_UNIT_ID_LIVE.
     */
    private String getLiveUnitId() {

        return AD_UNIT_ID_LIVE;
    }
}
