package com.ce.applock.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.ce.applock.activities.LockPasswordActivity;
import com.ce.applock.activities.LockPatternActivity;
import com.ce.applock.common.SharedPrefManager;
import com.ce.applock.util.AppUtil;
import com.ce.applock.util.UStats;

/**
 * Keeps checking the app in front and covers a locked app with the lock screen of the active mode
 * when it comes to the front from another app.
 */
public class CheckAppService extends Service {
    /**
     * Half a second between checks of the app in front.
     */
    private static final long CHECK_INTERVAL = 500;

    private final Handler mHandler = new Handler();
    /**
     * The app the user was last in; this app's lock screens do not change it, so an app unlocked
     * there is not locked again until the user has left it.
     */
    private String mLastPackage = "";

    private final Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            checkForegroundApp();
            mHandler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removed first, so repeated starts, such as from the alarm, keep one loop running instead
        // of stacking several.
        mHandler.removeCallbacks(mCheckRunnable);
        mHandler.post(mCheckRunnable);
        // START_STICKY asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mCheckRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void checkForegroundApp() {
        ComponentName foreground = UStats.getForegroundActivity(this);
        // Returning while the same app stays in front covers a locked app only once per visit.
        // Skipping the lock screens keeps mLastPackage on the app beneath them.
        if (foreground == null || foreground.getPackageName().equals(mLastPackage)
                || LockPasswordActivity.class.getName().equals(foreground.getClassName())
                || LockPatternActivity.class.getName().equals(foreground.getClassName())) {
            return;
        }
        mLastPackage = foreground.getPackageName();
        SharedPrefManager prefManager = SharedPrefManager.getInstance(this);
        if (prefManager.getAppLockRunning()
                && AppUtil.getLockedPackages(this).contains(mLastPackage)) {
            Intent intent = new Intent(this, prefManager.isLockPattern() ? LockPatternActivity.class
                    : LockPasswordActivity.class);
            // A service has no task of its own, so the activity needs a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("package", mLastPackage);
            startActivity(intent);
        }
    }
}
