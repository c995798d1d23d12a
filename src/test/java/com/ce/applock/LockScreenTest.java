/*
 * Tests the password and pattern lock screens. Each screen opens with the locked package in the
 * "package" extra, and a "start" extra marks an unlock of this app itself. The checks cover the
 * app icon, keypad editing, a wrong entry with its toast and intruder photo, and the unlock count
 * kept in the shared preferences. That count, together with the suggestion flag, decides whether a
 * correct entry shows an ad, a suggested app or simply finishes.
 */
package com.ce.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ce.applock.activities.LockPasswordActivity;
import com.ce.applock.activities.LockPatternActivity;
import com.ce.applock.activities.MainActivity;
import com.ce.applock.customview.CameraPreview;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Unlocking with the password or the pattern, and the intruder photo. */
public class LockScreenTest extends AppTestBase {

    private LockPasswordActivity openPasswordLock(String packageName, boolean fromThisApp) {
        Intent intent = new Intent(app, LockPasswordActivity.class).putExtra("package", packageName);
        if (fromThisApp) {
            // Only the presence of this extra matters to the tests. Its value is not varied.
            intent.putExtra("start", "start");
        }
        LockPasswordActivity activity = Robolectric.buildActivity(LockPasswordActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void passwordLockShowsTheAppIconEditsTheEntryUnlocksAndGoesHomeOnBack() {
        install("com.example.chat", "Example Chat");
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.chat",
                new BitmapDrawable(app.getResources(), icon));
        prefs.setPassword("1234");
        // The count starts at 1, so the correct entry below raises it to 2 and the screen finishes
        // without a dialog.
        prefs.setLockScreenCancelCount(1);
        LockPasswordActivity activity = openPasswordLock("com.example.chat", false);
        ImageView appIcon = activity.findViewById(R.id.app_icon);
        assertSame(icon, ((BitmapDrawable) appIcon.getDrawable()).getBitmap());

        View root = activity.getWindow().getDecorView();
        click(root, R.id.btn1);
        click(root, R.id.btn2);
        click(root, R.id.btn3);
        // Cancel removes the last digit, so 123 becomes 12. A long press then clears the entry.
        click(root, R.id.btnCancel);
        assertEquals("12", text(root, R.id.txtPassword));
        root.findViewById(R.id.btnCancel).performLongClick();
        assertEquals("", text(root, R.id.txtPassword));
        typeAndOk(activity, "1234");
        assertTrue(activity.isFinishing());
        assertEquals(2, prefs.getLockScreenCancelCount());

        activity = openPasswordLock("com.example.chat", false);
        // Back starts the home screen and finishes the lock screen.
        activity.onBackPressed();
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordWarnsAndSavesAFrontCameraPhotoOfTheIntruder() throws Exception {
        prefs.setPassword("1234");
        LockPasswordActivity activity = openPasswordLock(app.getPackageName(), false);
        CameraPreview preview = (CameraPreview) ((FrameLayout) activity.findViewById(R.id.preview)).getChildAt(0);
        // Robolectric provides no real surface, so the preview's surface callbacks are called here
        // as if one had been created.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        typeAndOk(activity, "9");
        assertEquals(app.getString(R.string.enter_password_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        final File dir = new File(Environment.getExternalStorageDirectory(), "data/" + app.getPackageName());
        // The photo is saved on another thread, so the test keeps running the looper until the
        // folder has two entries: .nomedia and one photo.
        waitFor(() -> dir.list() != null && dir.list().length == 2);
        assertTrue(new File(dir, ".nomedia").exists());
        // The photo's name is Intruder_ followed by four digits, then five groups of two digits
        // each led by an underscore, then .jpg.
        File[] photos = dir.listFiles((d, name) -> name.matches("Intruder_\\d{4}(_\\d\\d){5}\\.jpg"));
        assertEquals(1, photos.length);
    }

    @Test
    public void patternLockUnlocksWithTheStoredPatternOnly() {
        prefs.setLockPattern(true);
        prefs.setPattern("0125");
        prefs.setLockScreenCancelCount(1);
        LockPatternActivity activity = Robolectric.buildActivity(LockPatternActivity.class,
                new Intent().putExtra("package", app.getPackageName())).setup().get();
        idle();
        View pattern = activity.findViewById(R.id.view_lock_pattern);
        // Nodes 0, 3 and 6 form the left column, which is not the stored 0125, so this entry is
        // wrong.
        drawPattern(pattern, 0, 3, 6);
        assertEquals(app.getString(R.string.enter_password_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Nodes 0, 1, 2 and 5 run along the top row and then down to the middle-right node, which
        // matches the stored "0125".
        drawPattern(pattern, 0, 1, 2, 5);
        assertTrue(activity.isFinishing());
        assertEquals(2, prefs.getLockScreenCancelCount());
    }

    /**
     * Types 1, the password that the test below sets, so each call is a correct unlock.
     */
    private LockPasswordActivity unlock(boolean fromThisApp) {
        LockPasswordActivity activity = openPasswordLock(app.getPackageName(), fromThisApp);
        typeAndOk(activity, "1");
        return activity;
    }

    @Test
    public void correctEntriesTakeTurnsBetweenAnAdASuggestionAndPlainUnlocks() {
        prefs.setPassword("1");
        // A JSON array of suggested apps, each with an id and a name.
        prefs.setSuggestedApp("[{\"id\":\"com.ce.applock\",\"name\":\"App Lock\"},"
                + "{\"id\":\"com.example.notes\",\"name\":\"Sample Notes\"}]");
        assertTrue(unlock(false).isFinishing());
        // The first unlock shows the progress dialog while an ad loads. After the ad fails, that
        // dialog must be closed, and the unlock counts as 1.
        assertFalse("the progress dialog outlives the failed ad", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, prefs.getLockScreenCancelCount());
        assertTrue(prefs.isShowSuggestedApp());
        assertTrue(unlock(false).isFinishing());
        assertTrue(unlock(false).isFinishing());
        assertEquals(3, prefs.getLockScreenCancelCount());

        // Fourth unlock, with the count at 3 and the suggestion flag set. The suggestion dialog
        // appears, the screen waits for a choice, and the flag is cleared.
        LockPasswordActivity activity = unlock(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sample Notes is offered, not the entry with id com.ce.applock.
        assertEquals("Sample Notes", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        assertFalse(activity.isFinishing());
        assertFalse(prefs.isShowSuggestedApp());
        dialog.findViewById(R.id.btn_later).performClick();
        assertTrue(activity.isFinishing());
        // Later finishes the screen and counts the unlock, from 3 to 4.
        assertEquals(4, prefs.getLockScreenCancelCount());

        prefs.setLockScreenCancelCount(6);
        prefs.setShowSuggestedApp(true);
        activity = unlock(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        // Rate opens a link whose id query parameter is the suggested package.
        assertEquals("com.example.notes", Uri.parse(nextStarted().getDataString()).getQueryParameter("id"));
        assertTrue(activity.isFinishing());
        // The count stays at 6 after Rate, whereas Later raised it.
        assertEquals(6, prefs.getLockScreenCancelCount());

        prefs.setSuggestedApp("[{\"id\":\"com.ce.applock\",\"name\":\"App Lock\"}]");
        prefs.setShowSuggestedApp(true);
        activity = unlock(false);
        assertTrue(activity.isFinishing());
        // When the only entry has id com.ce.applock, no dialog holds the screen open, and the
        // count goes from 6 to 7.
        assertEquals(7, prefs.getLockScreenCancelCount());

        unlock(true);
        // With the start extra, a correct entry opens the main screen.
        assertStarted(MainActivity.class);
    }
}
