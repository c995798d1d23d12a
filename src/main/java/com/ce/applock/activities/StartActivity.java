package com.ce.applock.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ce.applock.common.SharedPrefManager;
import com.ce.applock.util.AppUtil;

/**
 * Launcher entry: without a credential it opens MainActivity, which asks for one; otherwise the
 * lock screen of the active mode, marked as reached from inside this app so that a correct entry
 * leads on to MainActivity.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (AppUtil.isPasswordEmpty(this)) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, SharedPrefManager.getInstance(this).isLockPattern()
                    ? LockPatternActivity.class : LockPasswordActivity.class);
            // The "start" extra marks the lock screen as opened from this app, and "package" names
            // this app as the one being unlocked.
            intent.putExtra("start", "start");
            intent.putExtra("package", getPackageName());
        }
        startActivity(intent);
        // Finished right away, so Back from the next screen never returns here.
        finish();
    }
}
