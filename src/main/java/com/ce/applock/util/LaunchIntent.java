/*
 * Starts a screen or finishes the current one, then calls overridePendingTransition with the
 * framework's fade-in and fade-out. That call follows startActivity or finish so that it applies
 * to the transition they begin.
 */
package com.ce.applock.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens and closes screens with the framework's fade animations.
 */
public class LaunchIntent {
    public static void startWithAnimation(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void finishWithAnimation(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
