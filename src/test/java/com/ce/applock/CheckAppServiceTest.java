/*
 * Tests the background service that watches which app comes to the front. Each step adds a usage
 * event through the base class, runs the looper for 600 ms and reads the next started activity.
 * Before each test a password is set, one app is stored as locked, and the service is created and
 * started. The last test drives the alarm receiver that starts the service.
 */
package com.ce.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.ce.applock.activities.LockPasswordActivity;
import com.ce.applock.activities.LockPatternActivity;
import com.ce.applock.receiver.AlarmReceiver;
import com.ce.applock.service.CheckAppService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The service covers a locked app with the lock screen when it comes to the front. */
public class CheckAppServiceTest extends AppTestBase {
    private static final String CHAT = "com.example.chat";
    private static final String HOME = "com.example.launcher";

    @Before
    public void startService() {
        install(CHAT, "Example Chat");
        prefs.setPassword("12");
        prefs.setPackages(CHAT);
        // Starts the service with no flags and start id 1.
        Robolectric.buildService(CheckAppService.class).create().startCommand(0, 1);
    }

    private Intent front(String packageName, String className) {
        toFront(packageName, className);
        // 600 ms gives the service time to react to the new event before the started activity is
        // read. A null result means nothing was started.
        idleFor(600);
        return nextStarted();
    }

    @Test
    public void lockedAppFromHomeIsLockedUntilUnlockedAndLockedAgainAfterLeaving() {
        // Home comes to the front first, so the chat app then arrives from the launcher.
        front(HOME, HOME + ".Home");
        Intent lock = front(CHAT, CHAT + ".Main");
        assertEquals(LockPasswordActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(CHAT, lock.getStringExtra("package"));
        LockPasswordActivity screen = Robolectric.buildActivity(LockPasswordActivity.class, lock).setup().get();
        assertNotNull(((ImageView) screen.findViewById(R.id.app_icon)).getDrawable());

        // No new lock screen starts while the app's own lock screen or the same chat app is in
        // front, nor when home returns. The chat app is locked again only after another app has
        // been in front.
        assertNull(front(app.getPackageName(), LockPasswordActivity.class.getName()));
        assertNull(front(CHAT, CHAT + ".Main"));
        assertNull(front(HOME, HOME + ".Home"));
        assertEquals(LockPasswordActivity.class.getName(), front(CHAT, CHAT + ".Main").getComponent().getClassName());
    }

    @Test
    public void patternModeOpensThePatternLockAndOnlyLockedAppsWhileTheLockRuns() {
        prefs.setLockPattern(true);
        prefs.setPattern("012");
        // In pattern mode the pattern screen is started instead of the password one.
        assertEquals(LockPatternActivity.class.getName(), front(CHAT, CHAT + ".Main").getComponent().getClassName());
        // An app that is not in the stored list starts nothing.
        assertNull(front("com.example.other", "com.example.other.Main"));
        // With the lock turned off, even the locked chat app starts nothing.
        prefs.setAppLockRunning(false);
        assertNull(front(CHAT, CHAT + ".Main"));
    }

    @Test
    public void alarmStartsTheServiceWhenItIsNotRunningAndCanBeCancelled() {
        AlarmReceiver receiver = new AlarmReceiver();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        receiver.SetAlarm(app);
        // The intent saved in the alarm's PendingIntent is handed to the receiver directly, as the
        // alarm would deliver it.
        Intent broadcast = shadowOf(shadowOf(alarmManager).getNextScheduledAlarm().operation).getSavedIntent();
        receiver.onReceive(app, broadcast);
        assertEquals(CheckAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        receiver.CancelAlarm(app);
        // After CancelAlarm no alarm is left scheduled.
        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
    }
}
