/*
 * Reads the screen width in pixels by filling a DisplayMetrics from the default display of the
 * activity's window manager.
 */
package com.ce.applock.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DeviceUtil {
    /**
     * Width of the screen in pixels.
     */
    public static int getWidthDevice(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
