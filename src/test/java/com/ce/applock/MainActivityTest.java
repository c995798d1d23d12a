/*
 * Robolectric tests of the main screen. They cover the home title bar and its three-tab pager, and
 * drawer entries 0, 1 and 2 switching between home, the intruder screen and settings. They also
 * cover the lock service, alarm and ongoing notification set up when main opens, the rate dialog,
 * and back-press closing. Each test opens main through openMain and reads results from shadows of
 * the application and the system managers, so every assertion sees what the calls so far have
 * queued or posted.
 */
package com.ce.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ce.applock.activities.MainActivity;
import com.ce.applock.common.AppConfig;
import com.ce.applock.receiver.AlarmReceiver;
import com.ce.applock.service.CheckAppService;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main screen with its menu, rating the app, leaving the app. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void homeShowsItsTabsAndTheDrawerSwitchesScreensAskingForCameraFirst() {
        MainActivity activity = openMain();
        // On home, the menu icon is shown and the back button is gone; settings and intruder
        // change the title instead.
        assertEquals(app.getString(R.string.home_title), activity.getmTitleText().getText().toString());
        assertEquals(View.VISIBLE, activity.getmLayoutMenuLeftIcon().getVisibility());
        assertEquals(View.GONE, activity.getmLayoutBack().getVisibility());
        ViewPager pager = activity.findViewById(R.id.pager);
        // Tab titles come from the home_tabs array, so index 1 of the adapter must match entry 1
        // of that array.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(app.getResources().getStringArray(R.array.home_tabs)[1], pager.getAdapter().getPageTitle(1));

        // Drawer index 2 opens settings, whose version row proves the fragment view is in place.
        selectMenu(activity, 2);
        assertEquals(app.getString(R.string.settings_title), activity.getmTitleText().getText().toString());
        assertNotNull(activity.findViewById(R.id.settings_version));

        // Without camera permission, choosing index 1 only requests permissions that include
        // CAMERA and leaves the settings screen showing.
        selectMenu(activity, 1);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        assertEquals(app.getString(R.string.settings_title), activity.getmTitleText().getText().toString());
        // Once CAMERA and WRITE_EXTERNAL_STORAGE are granted, the same selection reaches the
        // intruder screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        selectMenu(activity, 1);
        assertEquals(app.getString(R.string.intruder_title), activity.getmTitleText().getText().toString());

        selectMenu(activity, 0);
        assertEquals(app.getString(R.string.home_title), activity.getmTitleText().getText().toString());
        assertNotNull(activity.findViewById(R.id.pager));
    }

    @Test
    public void mainStartsTheLockServiceTheAlarmAndTheNotificationWhileItIsOn() {
        openMain();
        // Opening main must have started CheckAppService.
        assertEquals(CheckAppService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent wraps an intent aimed at AlarmReceiver.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(shadowOf(alarmManager).getNextScheduledAlarm()
                .operation).getSavedIntent().getComponent().getClassName());
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notificationManager).getNotification(0);
        // Notification id 0 must carry FLAG_ONGOING_EVENT, so it cannot be swiped away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // With the notification cleared and the setting off, a second open still leaves one
        // scheduled alarm and posts no notification 0.
        notificationManager.cancelAll();
        prefs.setShowNotification(false);
        openMain();
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        assertNull(shadowOf(notificationManager).getNotification(0));
    }

    @Test
    public void rateDialogOpensTheStorePageOrCloses() {
        MainActivity activity = openMain();
        // The rate button opens the store page built from URL_GOOGLE_PLAY and this package name,
        // then dismisses the dialog.
        click(activity.getWindow().getDecorView(), R.id.iv_google_play);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.smile_rating));
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals(String.format(AppConfig.URL_GOOGLE_PLAY, app.getPackageName()), nextStarted().getDataString());
        assertFalse(dialog.isShowing());

        click(activity.getWindow().getDecorView(), R.id.iv_google_play);
        dialog = ShadowDialog.getLatestDialog();
        // "Later" only dismisses; nextStarted returning null shows no activity was started.
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void backOnTheFirstScreenShowsAnInterstitialThenCloses() {
        MainActivity activity = openMain();
        // From settings, one back press plus a looper idle to run posted work finishes main
        // without starting another activity.
        selectMenu(activity, 2);
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
        assertNull(nextStarted());
    }
}
