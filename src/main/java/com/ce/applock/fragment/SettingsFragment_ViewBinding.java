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

/**
 * Binds the settings screen views to the fragment's fields and click handlers; every view here is
 * required, so a layout missing any of these ids fails at bind time rather than later on click.
 */
public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
    protected T target;
    private View btnShowNotificationView;
    private View rateLayoutView;
    private View shareLayoutView;
    private View getMoreAppLayoutView;
    private View setPasswordLayoutView;
    private View setPatternLayoutView;
    private View settingsPrivacyView;

    @android.support.annotation.UiThread
    public SettingsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Only the version text and notification button are kept as fields; the other views are
        // looked up just to attach click handlers.
        target.mVersionText = Utils.findRequiredViewAsType(source, R.id.settings_version, "field 'mVersionText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_show_notification, "field 'mBtnShowNotification' and method 'clickBtnShowNotification'");
        target.mBtnShowNotification = Utils.castView(view, R.id.btn_show_notification, "field 'mBtnShowNotification'", ImageView.class);
        // The button doubles as a field and a click target, so the same view reference is kept for
        // clearing its listener in unbind.
        btnShowNotificationView = view;
        // The debouncing listener drops taps that arrive before the previous click has been
        // handled, so rapid double taps call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnShowNotification(p0);
            }
        });
        // Reusing the local variable is fine because each view is stored in its own field before
        // the next lookup.
        view = Utils.findRequiredView(source, R.id.btn_settings_rate_us, "method 'clickBtnRate'");
        rateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnRate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings_share_app, "method 'clickBtnShare'");
        shareLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnShare(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings_more_app, "method 'clickBtnMoreApp'");
        getMoreAppLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnMoreApp(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings_change_password, "method 'clickBtnSetPassword'");
        setPasswordLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnSetPassword(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings_set_pattern, "method 'clickBtnSetPattern'");
        setPatternLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnSetPattern(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settings_privacy, "method 'clickBtnPrivacy'");
        settingsPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.clickBtnPrivacy(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call through so these listeners and fields are still
     * cleared.
     */
    @android.support.annotation.CallSuper
    @Override public void unbind() {
        T target = this.target;
        // A second unbind is treated as a programming error instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVersionText = null;
        target.mBtnShowNotification = null;

        // Listeners are removed so the views stop holding the anonymous listeners, which reference
        // the fragment after it is gone.
        btnShowNotificationView.setOnClickListener(null);
        btnShowNotificationView = null;
        rateLayoutView.setOnClickListener(null);
        rateLayoutView = null;
        shareLayoutView.setOnClickListener(null);
        shareLayoutView = null;
        getMoreAppLayoutView.setOnClickListener(null);
        getMoreAppLayoutView = null;
        setPasswordLayoutView.setOnClickListener(null);
        setPasswordLayoutView = null;
        setPatternLayoutView.setOnClickListener(null);
        setPatternLayoutView = null;
        settingsPrivacyView.setOnClickListener(null);
        settingsPrivacyView = null;

        // Cleared last so a repeated call hits the check above.
        this.target = null;
    }
}
