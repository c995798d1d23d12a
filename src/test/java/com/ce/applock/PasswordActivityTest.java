/*
 * Robolectric tests of numeric password setup. When a password already exists, the flow first
 * checks the old password, then asks for a first entry and a confirmation. On a match it saves the
 * password, turns pattern mode off and starts the next screen: main when usage access is granted,
 * the permission screen when it is not. Step prompts are read from txtSetPass and errors from the
 * latest toast.
 */
package com.ce.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ce.applock.activities.MainActivity;
import com.ce.applock.activities.PasswordActivity;
import com.ce.applock.activities.PatternActivity;
import com.ce.applock.activities.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Setting or changing the numeric password, step by step. */
public class PasswordActivityTest extends AppTestBase {

    /**
     * Returns the prompt text for the current step.
     */
    private String prompt(PasswordActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtSetPass)).getText().toString();
    }

    @Test
    public void newPasswordIsRefusedEmptyOrUnconfirmedThenSavedInPasswordMode() {
        // Pattern mode is on but no password exists, so the flow skips the old-password step and
        // asks for a new one.
        prefs.setLockPattern(true);
        PasswordActivity activity = Robolectric.setupActivity(PasswordActivity.class);
        assertEquals(app.getString(R.string.set_password_set), prompt(activity));

        // An empty entry is refused with a toast and does not advance.
        typeAndOk(activity, "");
        assertEquals(app.getString(R.string.set_password_empty), ShadowToast.getTextOfLatestToast());
        typeAndOk(activity, "12");
        assertEquals(app.getString(R.string.set_password_confirm), prompt(activity));
        // A mismatched confirmation clears the input and saves nothing, yet keeps "12" as the
        // first entry, so the next "12" completes the flow.
        typeAndOk(activity, "13");
        assertEquals(app.getString(R.string.set_password_confirm_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.txtPassword)).getText().toString());
        assertEquals("", prefs.getPassword());

        typeAndOk(activity, "12");
        assertEquals("12", prefs.getPassword());
        // Saving a password also switches the lock mode away from pattern.
        assertFalse(prefs.isLockPattern());
        assertStarted(MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changingChecksTheOldPasswordAndWithoutUsageAccessGoesToPermission() {
        // With "99" stored, the first prompt asks for the old password, and a wrong entry keeps
        // that prompt.
        prefs.setPassword("99");
        setUsageAccess(false);
        PasswordActivity activity = Robolectric.setupActivity(PasswordActivity.class);
        typeAndOk(activity, "11");
        assertEquals(app.getString(R.string.set_password_old_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.set_password_old), prompt(activity));

        typeAndOk(activity, "99");
        assertEquals(app.getString(R.string.set_password_set), prompt(activity));
        // "34" entered twice is saved; without usage access the flow goes to the permission screen
        // instead of main.
        typeAndOk(activity, "34");
        typeAndOk(activity, "34");
        assertEquals("34", prefs.getPassword());
        assertStarted(PermissionActivity.class);
    }

    @Test
    public void patternButtonSwitchesToPatternSetup() {
        // The pattern button hands over to pattern setup and closes this screen.
        PasswordActivity activity = Robolectric.setupActivity(PasswordActivity.class);
        click(activity.getWindow().getDecorView(), R.id.btn_pattern);
        assertStarted(PatternActivity.class);
        assertTrue(activity.isFinishing());
    }
}
