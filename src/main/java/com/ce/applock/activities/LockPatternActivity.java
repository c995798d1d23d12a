/*
 * Shows a pattern lock over another app, along with that app's icon, a banner ad and a camera
 * preview inside a frame, with its views looked up through findViewById. When the PatternLockView
 * reports a finished pattern, the pattern's string form is compared with the one held by
 * SharedPrefManager. A match calls correctPinOrPattern from the base activity. A mismatch shows a
 * toast and runs TakePictureTask, whose JPEG callback mirrors, rotates and saves the frame to a
 * per-package folder on external storage beside a .nomedia marker.
 */
package com.ce.applock.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ce.applock.R;
import com.ce.applock.common.SharedPrefManager;
import com.ce.applock.customview.CameraPreview;
import com.ce.applock.model.AppModel;
import com.ce.applock.util.AdUtil;
import com.ce.applock.util.AppUtil;
import com.ce.applock.util.IntentUtil;
import com.reginald.patternlockview.PatternLockView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LockPatternActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package of the locked app, taken from the "package" extra; it stays empty when no extras
     * arrive.
     */
    private String mPackageName = "";
    private FrameLayout layoutPreview;
    private Camera camera;
    private CameraPreview preview;
    private PatternLockView mPatternLockView;
    private SharedPrefManager mSharedPrefManager;

    private LinearLayout mLayoutAdmob;
    private ImageView mAppIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pattern);
        mSharedPrefManager = SharedPrefManager.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The launch flag goes into the inherited flag field, as on the password screen.
            flag = bundle.getString("start");
            mPackageName = bundle.getString("package");
        }
        layoutPreview = findViewById(R.id.preview);
        // TakePictureTask uses this preview's camera, so the preview must exist before a pattern
        // can be finished.
        preview = new CameraPreview(this);
        layoutPreview.addView(preview);
        mPatternLockView = findViewById(R.id.view_lock_pattern);
        // patternListener is a field initialised when the activity is constructed, so it is ready
        // before onCreate registers it here.
        mPatternLockView.setCallBack(patternListener);
        mLayoutAdmob = findViewById(R.id.layoutAdmob);
        mAppIcon = findViewById(R.id.app_icon);
        // getApplicationLocked returns an object even when the lookup fails, so this branch is
        // taken on every path.
        AppModel appsModel = getApplicationLocked(mPackageName);
        if (appsModel != null) {
            mAppIcon.setImageBitmap(appsModel.getIcon());
        }

        AdUtil.showBanner(this, mLayoutAdmob, false);
        trackEvent(getResources().getString(R.string.app_name), getResources().getString(R.string.lock_pattern_screen), "");

    }

    @Override
    public void onResume() {
        this.trackView(getResources().getString(R.string.lock_pattern_screen));
        super.onResume();

    }

    @Override
    protected void onPause() {
        // One try covers every camera call, so an exception skips the later steps while
        // super.onPause still runs.
        try {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the label and the AppUtil-converted icon through PackageManager; on any exception it
     * prints the trace and returns the model as filled so far.
     */
    private AppModel getApplicationLocked(String packageAppLocked) {
        AppModel info = new AppModel();
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(packageAppLocked, 0);
            String label = (String) pm.getApplicationLabel(app);
            Bitmap icon = AppUtil.getAppIcon(packageAppLocked, pm.getApplicationIcon(app));
            info.setIcon(icon);
            info.setName(label);
            info.setPackageName(packageAppLocked);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Runs when the user finishes drawing; password.string is the drawn pattern in the form
     * compared with the saved one.
     */
    private final PatternLockView.CallBack patternListener = new PatternLockView.CallBack() {
        @Override
        public int onFinish(PatternLockView.Password password) {
           // Any difference from the stored pattern counts as a wrong attempt and starts a
           // capture.
           if (mSharedPrefManager.getPattern().equals(password.string)) {
               correctPinOrPattern();
            } else {
                new TakePictureTask().execute();
               Toast.makeText(getApplicationContext(), context.getResources().getString(R.string.enter_password_wrong), Toast.LENGTH_SHORT).show();
            }
            // The same value, 1, is returned for right and wrong attempts alike.
            return 1;
        }
    };

    @Override
    public void onBackPressed() {
        // Opens the home screen through IntentUtil before the default back handling finishes this
        // activity.
        IntentUtil.startHome(this);
        super.onBackPressed();

    }

    /**
     * Takes one picture in the background and then restarts the preview on the UI thread, because
     * the Camera API halts the preview after takePicture.
     */
    private class TakePictureTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void result) {
            try {
                preview.camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                preview.camera.takePicture(null, null, jpegCallback);
                // Sleeping one second delays onPostExecute so that the capture can finish before
                // the preview restarts.
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Turns the captured JPEG bytes into a transformed bitmap and saves it.
     */
    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {

        public void onPictureTaken(byte[] data, Camera camera) {
            File pictureFileDir = getDir();

            // Gives up silently when the folder neither exists nor can be created.
            if (!pictureFileDir.exists() && !pictureFileDir.mkdirs()) {
                return;
            }

            // Rewrites the .nomedia marker on each capture so the folder stays hidden from media
            // scanners.
            createNoMedia(pictureFileDir);

            // Second-level timestamps mean two wrong attempts within one second write the same
            // file name, and the later one wins.
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy_MM_dd_HH_mm_ss");
            String date = dateFormat.format(new Date());
            String photoFile = "Intruder_" + date + ".jpg";

            String filename = pictureFileDir.getPath() + File.separator
                    + photoFile;

            File pictureFile = new File(filename);

            // A failed decode, transform or write ends in the catch and is only logged; no
            // file-saved result is reported.
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                Bitmap bitmap = rotate(
                        BitmapFactory.decodeByteArray(data, 0, data.length), 90);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (Exception error) {
                Log.d("FileSystem", "File" + filename + "not saved: "
                        + error.getMessage());
            }
        }
    };

    private File getDir() {
        // The folder is the external storage root, then /data, then this app's package name.
        File sdDir = new File(Environment.getExternalStorageDirectory()
                + "/data");
        return new File(sdDir, getPackageName());
    }

    /**
     * Above HONEYCOMB_MR2, the matrix becomes a 270-degree rotation applied first, followed by a
     * horizontal mirror; older levels rotate by 90 degrees only.
     */
    private Bitmap rotate(Bitmap in, int angle) {
        Matrix mat = new Matrix();
        mat.preRotate(90);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            mat = new Matrix();
            Matrix mirrorY = new Matrix();
            float[] mirrorY_ = {-1, 0, 0, 0, 1, 0, 0, 0, 1};
            mirrorY.setValues(mirrorY_);

            mat.postConcat(mirrorY);
            mat.preRotate(270);
        }
        // The transformed bounds set the output size, so a quarter turn swaps width and height.
        return Bitmap.createBitmap(in, 0, 0, in.getWidth(), in.getHeight(), mat, true);
    }

    /**
     * Writes the string in the platform default charset, appending or truncating according to the
     * flag.
     */
    public static void writeStringToFile(File file, String string,
                                         boolean append) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(file, append);

        OutputStreamWriter out = new OutputStreamWriter(fileOutputStream);
        out.append(string);
        out.close();
        fileOutputStream.close();

    }

    /**
     * Exceptions are swallowed so that a marker failure does not block saving the photo.
     */
    public static void createNoMedia(File dir) {
        try {
            writeStringToFile(new File(dir, ".nomedia"), "WL", false);
        } catch (Exception e) {

        }
    }
}
