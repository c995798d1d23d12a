package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads, not the real library: an interstitial that never loads; every
 * load reports "no fill" to the listener on the main looper.
 */
public final class InterstitialAd {

    private final Context mContext;
    private String mAdUnitId;
    private AdListener mAdListener;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /** Reports no fill to the listener. */
    public void loadAd(AdRequest adRequest) {
        // The real InterstitialAd fetches an ad; this never does.
        adRequest.reportNoFill(mAdListener);
    }

    /** Does nothing: there is no ad to show. */
    public void show() {
    }
}
