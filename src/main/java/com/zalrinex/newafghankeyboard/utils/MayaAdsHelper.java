/*
 * Places a banner in a given container and keeps a loaded interstitial in a static field, skipping
 * both once a purchase token is stored. loadAppAdFullScreenAd fills staticInterstitialAd.
 * callForAdBeforeNewActivity shows the ad it is given and clears the field. Once that ad closes or
 * fails, it starts the intent and asks for the next ad, so each shown ad leads to one fresh load.
 */
package com.zalrinex.newafghankeyboard.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalrinex.newafghankeyboard.R;

/**
 * Banner and interstitial ads of the home screen; both load only while MayaPurchaseHelper says
 * ads apply.
 */
public class MayaAdsHelper {

    private static final String TAG = "AdsHelper";

    /** The loaded interstitial, or null; a shown one is used up. */
    public static InterstitialAd staticInterstitialAd;

    public static void loadAppAdMobBanner(Activity activity, LinearLayout container) {
        // A stored purchase token turns ads off. The check builds a new MayaPurchaseHelper, which
        // also starts a billing connection.
        if (!new MayaPurchaseHelper(activity).shouldApplyMonitization()) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_id));
        // Clearing the container first means repeated calls leave one banner rather than a stack
        // of them.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadAppAdFullScreenAd(Activity activity) {
        // An ad already waiting is kept, not replaced, so repeated calls while one is held do
        // nothing.
        if (staticInterstitialAd != null
                || !new MayaPurchaseHelper(activity).shouldApplyMonitization()) {
            return;
        }
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        staticInterstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the field stays null, so the next loadAppAdFullScreenAd call
                        // tries again.
                        Log.d(TAG, "Interstitial failed to load: " + loadAdError);
                    }
                });
    }

    /**
     * Shows the ad when there is one and starts the intent once it is closed or fails to show;
     * with no ad the intent starts at once.
     */
    public static void callForAdBeforeNewActivity(Activity activity, InterstitialAd ad, Intent intent) {
        if (ad == null) {
            activity.startActivity(intent);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The next screen opens only after the ad is gone. A fresh ad is then requested
                // for the next navigation.
                activity.startActivity(intent);
                loadAppAdFullScreenAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                activity.startActivity(intent);
                loadAppAdFullScreenAd(activity);
            }
        });
        // The field is cleared before showing. This means the same ad is never offered twice, and
        // the reload in the callback is not stopped by the non-null check in
        // loadAppAdFullScreenAd.
        staticInterstitialAd = null;
        ad.show(activity);
    }
}
