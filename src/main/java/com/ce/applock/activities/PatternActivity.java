/*
 * Lets the user choose an unlock pattern by drawing it twice. The pattern view's callback passes
 * each finished drawing to setPattern, which uses mStatus as a two-step state machine: it keeps
 * the first drawing in mPassword and compares the second with it. On a match, the pattern is saved
 * and the lock type switched to pattern, and then the user goes on to the permission screen or
 * sees an interstitial. On a mismatch, both fields are cleared after a one-second delay so the
 * user starts over.
 */
package com.ce.applock.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ce.applock.R;
import com.ce.applock.util.AdUtil;
import com.ce.applock.util.LaunchIntent;
import com.ce.applock.util.UStats;
import com.reginald.patternlockview.PatternLockView;

public class PatternActivity extends BaseActivity {
    private enum PassWordStatus {
        NEW_PASSWORD, CONFIRM
    }

    @BindView(R.id.view_lock_pattern)
    PatternLockView mPatternLockView;

    @BindView(R.id.textview_info)
    TextView mTextInfo;

    @BindView(R.id.layoutAdmob)
    LinearLayout mLayoutAdmob;

    /**
     * Holds the first drawing in memory between the two steps; it is written to preferences only
     * once confirmed.
     */
    private String mPassword;
    private PassWordStatus mStatus = PassWordStatus.NEW_PASSWORD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pattern);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mPatternLockView.setFinishTimeout(10000);
        mPatternLockView.setCallBack(new PatternLockView.CallBack() {
            @Override
            public int onFinish(PatternLockView.Password password) {
                setPattern(password);
                return 1;
            }
        });

        AdUtil.showBanner(this, mLayoutAdmob, false);
        trackEvent(getResources().getString(R.string.app_name),
                getResources().getString(R.string.set_pattern_screen),
                "");
    }

    @Override
    protected void onResume() {
        trackView(getResources().getString(R.string.set_pattern_screen));
        super.onResume();
    }

    @OnClick(R.id.btn_password)
    public void clickBtnPassword(View view) {
        // Leaves this screen for text-password setup, and finish keeps pattern setup off the back
        // stack.
        LaunchIntent.startWithAnimation(this, PasswordActivity.class);
        finish();
    }

    /**
     * Example: drawing A and then A saves A; drawing A and then B shows the mismatch text and,
     * after 1000 ms, returns to the first step with an empty stored pattern.
     */
    private void setPattern(PatternLockView.Password password) {
        if (mStatus == PassWordStatus.NEW_PASSWORD) {
            mPassword = password.string;
            mStatus = PassWordStatus.CONFIRM;

            // Clears the drawn lines so the same view can take the confirming drawing.
            mPatternLockView.reset();

            mTextInfo.setText(getString(R.string.pattern_redraw));
        } else {
            if (mPassword.equals(password.string)) {
                // The pattern and the lock-type flag are written together, so they are set only
                // after both drawings agree.
                mSharedPrefManager.setPattern(mPassword);
                mSharedPrefManager.setLockPattern(true);

                // The usage-stats check runs only on API 21 and later; older devices go straight
                // to the interstitial.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (!UStats.isActive(PatternActivity.this)) {
                        LaunchIntent.startWithAnimation(this, PermissionActivity.class);
                        // finish removes this screen so Back from the permission screen does not
                        // reopen pattern setup.
                        finish();
                    } else {
                        AdUtil.showInterstitialAd(PatternActivity.this, true);
                    }
                } else {
                    AdUtil.showInterstitialAd(PatternActivity.this, true);
                }
            } else {
                mTextInfo.setText(getString(R.string.pattern_not_match));
                // Until this delayed reset runs, mStatus stays CONFIRM, so a drawing made within
                // that second is still compared with the first one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPassword = "";
                        mStatus = PassWordStatus.NEW_PASSWORD;

                        mPatternLockView.reset();

                        mTextInfo.setText(getString(R.string.pattern_draw_new));
                    }
                }, 1000);
            }
        }
    }
}
