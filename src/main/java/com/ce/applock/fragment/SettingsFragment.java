/*
 * Settings screen that shows the version, toggles the lock notification, and opens the rate,
 * share, more-apps, password, pattern and privacy actions. The notification button flips a flag in
 * mPreferenceManager and redraws its icon. When a password is set, it also posts an ongoing
 * notification with id 0 that opens MainActivity. notificationManager is assigned only inside
 * generateNotification, so any cancel has to run after that method.
 */
package com.ce.applock.fragment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ce.applock.R;
import com.ce.applock.activities.MainActivity;
import com.ce.applock.activities.PasswordActivity;
import com.ce.applock.activities.PatternActivity;
import com.ce.applock.common.AppConfig;
import com.ce.applock.util.AppUtil;
import com.ce.applock.util.IntentUtil;
import com.ce.applock.util.LaunchIntent;

public class SettingsFragment extends BaseFragment {

    //Init Views
    @BindView(R.id.btn_show_notification)
    ImageView mBtnShowNotification;
    @BindView(R.id.settings_version)
    TextView mVersionText;
    //Notification Manager
    private NotificationManager notificationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //Inflate layout & return created view
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // On each view creation the icon is set from the stored flag, not from whether a
        // notification is actually showing.
        super.onViewCreated(view, savedInstanceState);
        // Set version
        mVersionText.setText("Version: 1.2");
        //Setup Content
        mBtnShowNotification.setBackgroundResource(mPreferenceManager.isShowNotification() ? R.drawable.icon_lock_on : R.drawable.icon_lock_off);

        //TRACKER: view activity
        mActivity.trackEvent(getResources().getString(R.string.app_name), getResources().getString(R.string.settings_screen), "");
        mActivity.trackView(getResources().getString(R.string.settings_screen));
    }

    /*Click Btn Rate*/
    @OnClick(R.id.btn_settings_rate_us)
    public void clickBtnRate(View view) {
        IntentUtil.openAppStore(mActivity, mActivity.getPackageName());
    }

    /*Click Btn Share*/
    @OnClick(R.id.btn_settings_share_app)
    public void clickBtnShare(View view) {
        // AppConfig.URL_GOOGLE_PLAY is used as a format string, with the package name filled in.
        IntentUtil.shareLink(mActivity, String.format(AppConfig.URL_GOOGLE_PLAY, mActivity.getPackageName()), "Share App");
    }

    /*Click Btn More App*/
    @OnClick(R.id.btn_settings_more_app)
    public void clickBtnMoreApp(View view) {
        IntentUtil.linkAppStoreDeveloper(mActivity, "Sample Studio");
    }

    /*Click Btn Set Password*/
    @OnClick(R.id.btn_settings_change_password)
    public void clickBtnSetPassword(View view) {
        LaunchIntent.startWithAnimation(mActivity, PasswordActivity.class);
    }

    /*Click Btn Set Pattern*/
    @OnClick(R.id.btn_settings_set_pattern)
    public void clickBtnSetPattern(View view) {
        LaunchIntent.startWithAnimation(mActivity, PatternActivity.class);
    }

    /*Click Btn Show Privacy*/
    @OnClick(R.id.btn_settings_privacy)
    public void clickBtnPrivacy(View view) {
        IntentUtil.openWebView(mActivity, "https://applock-privacy.example/privacy");
    }

    /*Click Btn Show Notification*/
    @OnClick(R.id.btn_show_notification)
    public void clickBtnShowNotification(View view) {
        // Each click inverts the stored flag and swaps the icon to match; the notification itself
        // changes only when a password exists.
        if (mPreferenceManager.isShowNotification()) {
            mPreferenceManager.setShowNotification(false);
            mBtnShowNotification.setBackgroundResource(R.drawable.icon_lock_off);
            if (!AppUtil.isPasswordEmpty(mActivity)) {
                // Runs before cancel so that notificationManager is assigned; it posts
                // notification 0 and cancel then removes it at once, so none stays shown.
                generateNotification(mActivity);
                notificationManager.cancel(0);
            }
        } else {
            mPreferenceManager.setShowNotification(true);
            mBtnShowNotification.setBackgroundResource(R.drawable.icon_lock_on);
            // Without a password the flag is still saved, but no notification is posted.
            if (!AppUtil.isPasswordEmpty(mActivity)) {
                generateNotification(mActivity);
            }
        }
    }

    /*Show notification*/
    private void generateNotification(Context context) {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already at the top of its task
        // instead of stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The request code is the current time cut to an int, so calls made at different
        // milliseconds get separate PendingIntents; flags 0 asks for no special update behaviour.
        PendingIntent pIntent = PendingIntent.getActivity(context,
                (int) System.currentTimeMillis(), notificationIntent, 0);

        // Set Notification Information & Create Notification
        Notification notification = new Notification.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.home_notification))
                .setSmallIcon(R.drawable.icon_notification)
                .setContentIntent(pIntent).setOngoing(true).build();

        // Posting with the fixed id 0 replaces any earlier notification from this method, and
        // setOngoing(true) keeps users from swiping it away, so cancel(0) is how it is removed.
        notificationManager.notify(0, notification);
    }
}
