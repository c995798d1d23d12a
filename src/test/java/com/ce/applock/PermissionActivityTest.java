/*
 * Robolectric test of the usage-access gate. With a password set but no usage access, main
 * finishes at once and starts the permission screen. That screen opens the system usage-access
 * settings and goes on to main only when access is present on resume.
 */
package com.ce.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.ce.applock.activities.MainActivity;
import com.ce.applock.activities.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Granting usage access. */
public class PermissionActivityTest extends AppTestBase {

    @Test
    public void withoutUsageAccessMainSendsToPermissionWhichGoesOnOnceGranted() {
        prefs.setPassword("12");
        setUsageAccess(false);
        assertTrue(Robolectric.setupActivity(MainActivity.class).isFinishing());
        // The permission screen is built from the very intent main queued, so it receives the same
        // extras.
        ActivityController<PermissionActivity> permission = Robolectric.buildActivity(PermissionActivity.class,
                assertStarted(PermissionActivity.class)).setup();

        click(permission.get().getWindow().getDecorView(), R.id.btn_settings);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextStarted().getAction());
        // Pausing and resuming stands for returning from system settings; without access the
        // screen stays open.
        permission.pause().resume();
        assertFalse(permission.get().isFinishing());

        setUsageAccess(true);
        // Once access is granted, the next resume starts main and finishes the permission screen.
        permission.pause().resume();
        assertStarted(MainActivity.class);
        assertTrue(permission.get().isFinishing());
    }
}
