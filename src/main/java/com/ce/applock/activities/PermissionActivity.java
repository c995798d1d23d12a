package com.ce.applock.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ce.applock.R;
import com.ce.applock.util.LaunchIntent;
import com.ce.applock.util.UStats;

/**
 * Asks for usage access, which the lock needs to see the app in front, and goes on to MainActivity
 * once it is granted.
 */
public class PermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the settings screen with access granted moves
        // on at once. finish keeps this screen off the back stack.
        if (UStats.isActive(this)) {
            LaunchIntent.startWithAnimation(this, MainActivity.class);
            finish();
        }
    }

    @OnClick(R.id.btn_settings)
    public void clickGoSettings(View view) {
        startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }
}
