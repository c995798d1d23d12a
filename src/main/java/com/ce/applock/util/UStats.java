package com.ce.applock.util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Usage access and the activity in front, read from the system's usage events.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class UStats {
    /**
     * How far back the usage events are read.
     */
    private static final long EVENTS_WINDOW = 10 * 1000;

    /**
     * True when the user has granted this app usage access.
     */
    public static boolean isActive(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as granted; the default and ignored modes read as not granted.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * The activity that came to the front last within the events window, or null when none did.
     */
    public static ComponentName getForegroundActivity(Context context) {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        // Only the last 10 s (10 * 1000 ms) are read, so an app that came to the front earlier
        // yields no event and null.
        UsageEvents events = usm.queryEvents(now - EVENTS_WINDOW, now);
        // One event object is reused for every read; each result is copied into a new
        // ComponentName.
        UsageEvents.Event event = new UsageEvents.Event();
        ComponentName foreground = null;
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            // A later foreground event overwrites an earlier one, so the newest one in the window
            // wins.
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                foreground = new ComponentName(event.getPackageName(), event.getClassName());
            }
        }
        return foreground;
    }
}
