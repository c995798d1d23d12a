package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, not the real library: ad event callbacks, all empty. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
