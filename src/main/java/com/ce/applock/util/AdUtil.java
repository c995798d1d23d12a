/*
 * Loads Google Mobile Ads. Banner and medium-rectangle ads share one helper that appends a new
 * AdView to a given layout and makes the layout visible once an ad loads. The interstitial flow
 * covers the screen with a progress dialog while loading, shows the ad as soon as it arrives, and
 * only after it closes or fails hands control back through goOn.
 */
package com.ce.applock.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ce.applock.activities.MainActivity;
import com.ce.applock.common.AppConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the banner, native and interstitial ads.
 */
public class AdUtil {
    /**
     * Adds a banner to the layout. With isKeepSpace false the layout stays gone until an ad loads.
     */
    public static void showBanner(Activity activity, LinearLayout layout, boolean isKeepSpace) {
        // SMART_BANNER sizes the ad to the screen width.
        showAdView(activity, layout, isKeepSpace, AdSize.SMART_BANNER, AppConfig.AD_ID_BANNER);
    }

    public static void showNativeAd1(Context context, LinearLayout layout, boolean isKeepSpace) {
        // MEDIUM_RECTANGLE is the 300x250 dp ad size.
        showAdView(context, layout, isKeepSpace, AdSize.MEDIUM_RECTANGLE, AppConfig.AD_ID_NATIVE_1);
    }

    private static void showAdView(Context context, final LinearLayout layout, boolean isKeepSpace, AdSize adSize,
                                   String adUnitId) {
        // With isKeepSpace true the layout keeps its current visibility while loading; either way
        // a loaded ad makes it visible. If loading fails with isKeepSpace false, the layout stays
        // gone.
        if (!isKeepSpace) {
            layout.setVisibility(View.GONE);
        }
        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }
        });
        // Each call adds another AdView, so calling it twice on one layout stacks two ads.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showInterstitialAd(InterstitialAd interstitialAd, AdListener adListener) {
        // The unit id and listener are set before loadAd so the load callbacks reach the listener.
        interstitialAd.setAdUnitId(AppConfig.AD_ID_INTERSTITIAL);
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows an interstitial; once it closes or fails to load, opens MainActivity when isOpenMain is
     * true, and closes the activity either way.
     */
    public static void showInterstitialAd(final Activity activity, final boolean isOpenMain) {
        // The dialog stays up until the ad either loads or fails to load.
        DialogUtil.showSimpleProgressDialog(activity);
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        showInterstitialAd(interstitialAd, new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DialogUtil.closeProgressDialog();
                // The activity is not finished here; it waits for onAdClosed, once the user
                // dismisses the ad.
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                goOn(activity, isOpenMain);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                DialogUtil.closeProgressDialog();
                goOn(activity, isOpenMain);
            }
        });
    }

    private static void goOn(Activity activity, boolean isOpenMain) {
        if (isOpenMain) {
            LaunchIntent.startWithAnimation(activity, MainActivity.class);
        }
        // finish runs on both paths, so the calling activity always closes once the ad flow ends.
        activity.finish();
    }
}
