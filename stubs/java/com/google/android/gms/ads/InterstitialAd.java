package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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

    /** Posts onAdFailedToLoad(ERROR_CODE_NO_FILL) to the listener, if one is set. */
    public void loadAd(AdRequest adRequest) {
        final AdListener listener = mAdListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Does nothing: there is no ad to show. */
    public void show() {
    }
}
