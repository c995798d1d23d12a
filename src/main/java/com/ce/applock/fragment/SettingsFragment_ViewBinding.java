/*
 * Wires the settings screen's views into a SettingsFragment. The constructor looks up the version
 * label and seven buttons inside the given root view and stores the label and the notification
 * button on the fragment. It gives each button a click listener that calls the matching fragment
 * handler. The binder keeps its own reference to each button so unbind can detach the listeners
 * and drop every reference. The constructor must run before unbind, and unbind may run only once
 * per instance.
 */
package com.ce.applock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ce.applock.R;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
    /**
     * Fragment that receives the bound fields; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    protected T target;
    /**
     * These button fields exist only so unbind can remove each click listener; the fragment has a
     * field for none of these buttons except the notification one.
     */
    private View btnShowNotificationView;
    private View btnSettingsRateUsView;
    private View btnSettingsShareAppView;
    private View btnSettingsMoreAppView;
    private View btnSettingsChangePasswordView;
    private View btnSettingsSetPatternView;
    private View btnSettingsPrivacyView;

    @UiThread
    public SettingsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mVersionText = Utils.findRequiredViewAsType(source, R.id.settings_version, "field 'mVersionText'", TextView.class);
        // The description text goes into Butter Knife's error when the id is absent from source;
        // findRequiredView fails at bind time rather than returning null.
        View view = Utils.findRequiredView(source, R.id.btn_show_notification, "field 'mBtnShowNotification' and method 'clickBtnShowNotification'");
        // castView checks that the view is an ImageView, so changing the layout widget to another
        // type fails here rather than later.
        target.mBtnShowNotification = Utils.castView(view, R.id.btn_show_notification, "field 'mBtnShowNotification'", ImageView.class);
        btnShowNotificationView = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has
        // run its pending re-enable, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnShowNotification(p0);
            }
        });
        // The remaining buttons get click handlers but no fragment field, so the same local view
        // variable is reused for each lookup.
        view = Utils.findRequiredView(source, R.id.btn_settings_rate_us, "method 'clickBtnRate'");
        btnSettingsRateUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnRate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings_share_app, "method 'clickBtnShare'");
        btnSettingsShareAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnShare(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings_more_app, "method 'clickBtnMoreApp'");
        btnSettingsMoreAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnMoreApp(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings_change_password, "method 'clickBtnSetPassword'");
        btnSettingsChangePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnSetPassword(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings_set_pattern, "method 'clickBtnSetPattern'");
        btnSettingsSetPatternView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnSetPattern(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings_privacy, "method 'clickBtnPrivacy'");
        btnSettingsPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnPrivacy(p0);
            }
        });
    }

    @CallSuper
    @Override public void unbind() {
        T target = this.target;
        // Because target is cleared at the end of unbind, any second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the fragment's references stops it from holding views of a layout that is being
        // torn down.
        target.mVersionText = null;
        target.mBtnShowNotification = null;

        // Each listener captures target, so removing listeners before dropping the view references
        // stops the views from keeping the fragment reachable.
        btnShowNotificationView.setOnClickListener(null);
        btnShowNotificationView = null;
        btnSettingsRateUsView.setOnClickListener(null);
        btnSettingsRateUsView = null;
        btnSettingsShareAppView.setOnClickListener(null);
        btnSettingsShareAppView = null;
        btnSettingsMoreAppView.setOnClickListener(null);
        btnSettingsMoreAppView = null;
        btnSettingsChangePasswordView.setOnClickListener(null);
        btnSettingsChangePasswordView = null;
        btnSettingsSetPatternView.setOnClickListener(null);
        btnSettingsSetPatternView = null;
        btnSettingsPrivacyView.setOnClickListener(null);
        btnSettingsPrivacyView = null;

        // Cleared last, which arms the already-cleared check at the top of unbind.
        this.target = null;
    }
}
