/*
 * Tests the intruder photos screen, which is entry 1 of the drawer menu. Two small JPEG files are
 * written to the app's photo folder on external storage. The test then shares the first photo and
 * deletes photos through the confirm dialog until the pager is empty.
 */
package com.ce.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ce.applock.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Paging through, sharing and deleting the intruder photos. */
public class IntruderFragmentTest extends AppTestBase {

    @Test
    public void photosArePagedSharedAndDeletedAfterConfirmingUntilNoneIsLeft() throws Exception {
        // The photos are kept in data/<package name> under external storage, the same folder where
        // the lock screen test expects a new photo.
        File dir = new File(Environment.getExternalStorageDirectory(), "data/" + app.getPackageName());
        dir.mkdirs();
        for (String name : new String[] {"Intruder_1.jpg", "Intruder_2.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // An 8x8 bitmap compressed at quality 90 gives each file real JPEG content.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // Camera and storage permissions are granted before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = openMain();
        selectMenu(activity, 1);
        View screen = activity.findViewById(R.id.layout_content);
        ViewPager pager = screen.findViewById(R.id.imagePager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.viewIntruderEmpty).getVisibility());

        click(screen, R.id.btn_share);
        // The share intent is a chooser. The ACTION_SEND intent it wraps carries the photo's Uri
        // in EXTRA_STREAM, and that Uri's path is the file on disk.
        Uri shared = nextStarted().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        File first = new File(shared.getPath());
        assertTrue(first.exists());

        click(screen, R.id.btn_trash);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel keeps the file. Only the positive button of the confirm dialog deletes it.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(first.exists());
        click(screen, R.id.btn_trash);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(first.exists());
        // After the first delete the pager holds one photo, down from two.
        assertEquals(1, pager.getAdapter().getCount());

        click(screen, R.id.btn_trash);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewIntruderEmpty).getVisibility());
        // With no photos left, the empty view is visible and the bottom layout is gone.
        assertEquals(View.GONE, screen.findViewById(R.id.layoutBottom).getVisibility());
    }
}
