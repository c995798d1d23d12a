package com.google.android.gms.analytics;

import java.util.Map;

/** Stand-in for Google Analytics, not the real library: a tracker that sends no hits. */
public class Tracker {

    private final String mTrackingId;
    private String mScreenName;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    /** Does nothing: the stand-in sends no hit. */
    public void send(Map<String, String> params) {
    }
}
