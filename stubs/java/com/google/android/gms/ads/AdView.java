package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads, not the real library: a banner container that never loads an
 * ad; every load reports "no fill" to the listener on the main looper.
 */
public final class AdView extends FrameLayout {

    private AdSize mAdSize;
    private String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /** Reports no fill to the listener. */
    public void loadAd(AdRequest adRequest) {
        // The real AdView requests an ad; this stub never does.
        adRequest.reportNoFill(mAdListener);
    }
}
