/*
 * Robolectric tests of launching from the launcher. With no credential, start leads to main, which
 * at once asks for a password. With a password but pattern mode and no pattern, main asks for
 * pattern setup instead. With a stored pattern, start opens the lock screen for this app's own
 * package, and a correct drawing opens main. Destroying an activity removes it from
 * DataApplication.listActivity.
 */
package com.ce.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ce.applock.activities.LockPatternActivity;
import com.ce.applock.activities.MainActivity;
import com.ce.applock.activities.PasswordActivity;
import com.ce.applock.activities.PatternActivity;
import com.ce.applock.activities.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opening the app from the launcher. */
public class StartActivityTest extends AppTestBase {

    @Test
    public void firstStartAsksForTheCredentialOfTheActiveMode() {
        Robolectric.setupActivity(StartActivity.class);
        // Main is built from the intent queued by start, then itself queues password setup.
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, assertStarted(MainActivity.class)).setup();
        assertStarted(PasswordActivity.class);
        // Destroying main must drop it from the shared activity list.
        main.destroy();
        assertFalse(DataApplication.listActivity.contains(main.get()));

        prefs.setPassword("12");
        prefs.setLockPattern(true);
        Robolectric.setupActivity(MainActivity.class);
        assertStarted(PatternActivity.class);
    }

    @Test
    public void startWithACredentialLocksThisAppAndACorrectEntryOpensMain() {
        prefs.setLockPattern(true);
        prefs.setPattern("0125");
        Robolectric.setupActivity(StartActivity.class);
        // The lock intent marks the launch with extra "start" and names this package as the one
        // being unlocked.
        Intent lock = assertStarted(LockPatternActivity.class);
        assertEquals("start", lock.getStringExtra("start"));
        assertEquals(app.getPackageName(), lock.getStringExtra("package"));

        ActivityController<LockPatternActivity> lockScreen = Robolectric.buildActivity(LockPatternActivity.class, lock).setup();
        LockPatternActivity activity = lockScreen.get();
        // Runs posted work first; drawing 0, 1, 2, 5 then matches the stored "0125".
        idle();
        drawPattern(activity.findViewById(R.id.view_lock_pattern), 0, 1, 2, 5);
        assertStarted(MainActivity.class);
        assertTrue(activity.isFinishing());
        lockScreen.destroy();
        assertFalse(DataApplication.listActivity.contains(activity));
    }
}
