package com.ce.applock.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ce.applock.service.CheckAppService;
import com.ce.applock.util.AppUtil;

/**
 * A repeating alarm that starts CheckAppService again whenever it is not running.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * 60 000 ms, one minute between checks.
     */
    private static final long INTERVAL = 60 * 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Starts the service only when it is not already running.
        if (!AppUtil.isMyServiceRunning(context)) {
            context.startService(new Intent(context, CheckAppService.class));
        }
    }

    /**
     * Repeats from now, every INTERVAL. RTC alarms do not wake the device, so the checks pause
     * while it sleeps.
     */
    public void SetAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), INTERVAL, getPendingIntent(context));
    }

    public void CancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getPendingIntent(context));
    }

    private PendingIntent getPendingIntent(Context context) {
        // The same request code and explicit intent give an equal PendingIntent on each call; that
        // equality is what lets CancelAlarm cancel the alarm SetAlarm set.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
    }
}
