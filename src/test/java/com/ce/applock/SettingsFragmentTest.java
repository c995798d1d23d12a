/*
 * Robolectric tests of the settings screen, reached through drawer entry 2 of main. They check the
 * version text, the intent each row sends out, and the notification toggle. The toggle flips the
 * stored preference, posts or cancels notification 0, and swaps the button's background drawable.
 */
package com.ce.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.ce.applock.activities.MainActivity;
import com.ce.applock.activities.PasswordActivity;
import com.ce.applock.activities.PatternActivity;

import org.junit.Test;

/** The settings screen. */
public class SettingsFragmentTest extends AppTestBase {

    /**
     * Returns layout_content so that lookups by id find the settings rows hosted there.
     */
    private View openSettings() {
        MainActivity activity = openMain();
        selectMenu(activity, 2);
        return activity.findViewById(R.id.layout_content);
    }

    @Test
    public void rowsOpenTheStoreSharingMoreAppsSetupScreensAndPrivacyPage() {
        // Registers an app that resolves the market URI, so the rate row finds a handler for it;
        // only the intent's data is compared.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        View settings = openSettings();
        assertEquals("Version: 1.2", text(settings, R.id.settings_version));

        click(settings, R.id.btn_settings_rate_us);
        assertEquals(market.getData(), nextStarted().getData());
        click(settings, R.id.btn_settings_share_app);
        // The share row starts a chooser; the real share intent is wrapped in EXTRA_INTENT, and
        // its text is the store page link for this package.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        // The more-apps and privacy rows open view intents with fixed addresses.
        click(settings, R.id.btn_settings_more_app);
        assertEquals("https://play.google.com/store/search?q=pub:Sample%20Studio", nextStarted().getDataString());
        click(settings, R.id.btn_settings_privacy);
        assertEquals("https://applock-privacy.example/privacy", nextStarted().getDataString());
        // The two setup rows start password and pattern setup respectively.
        click(settings, R.id.btn_settings_change_password);
        assertStarted(PasswordActivity.class);
        click(settings, R.id.btn_settings_set_pattern);
        assertStarted(PatternActivity.class);
    }

    @Test
    public void notificationButtonTurnsTheOngoingNotificationOffAndOn() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        View settings = openSettings();
        // Notification 0 is present on open because showing it is the default.
        assertNotNull(shadowOf(manager).getNotification(0));

        // The first click turns showing off, cancels notification 0 and switches to icon_lock_off;
        // the second click restores all three.
        click(settings, R.id.btn_show_notification);
        assertFalse(prefs.isShowNotification());
        assertNull(shadowOf(manager).getNotification(0));
        assertEquals(R.drawable.icon_lock_off,
                shadowOf(settings.findViewById(R.id.btn_show_notification).getBackground()).getCreatedFromResId());

        click(settings, R.id.btn_show_notification);
        assertTrue(prefs.isShowNotification());
        assertNotNull(shadowOf(manager).getNotification(0));
        assertEquals(R.drawable.icon_lock_on,
                shadowOf(settings.findViewById(R.id.btn_show_notification).getBackground()).getCreatedFromResId());
    }
}
