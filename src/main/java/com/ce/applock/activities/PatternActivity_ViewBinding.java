/*
 * Connects PatternActivity's annotated fields and click handler to the views of its layout, and
 * undoes the connection on unbind. The constructor looks up each view by ID, stores it in the
 * target and installs a listener that forwards clicks to clickBtnPassword. unbind can succeed only
 * once; afterwards the target's view fields are null.
 */
package com.ce.applock.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ce.applock.R;
import com.reginald.patternlockview.PatternLockView;

public class PatternActivity_ViewBinding<T extends PatternActivity> implements Unbinder {
  protected T target;

  private View viewBtnPassword;

  @UiThread
  public PatternActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this ID or the view has another type; the message
    // names the field.
    target.mPatternLockView = Utils.findRequiredViewAsType(source, R.id.view_lock_pattern, "field 'mPatternLockView'", PatternLockView.class);
    target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.textview_info, "field 'mTextInfo'", TextView.class);
    target.mLayoutAdmob = Utils.findRequiredViewAsType(source, R.id.layoutAdmob, "field 'mLayoutAdmob'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_password, "method 'clickBtnPassword'");
    viewBtnPassword = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not open the password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnPassword(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPatternLockView = null;
    target.mTextInfo = null;
    target.mLayoutAdmob = null;

    // Removing the listener drops its reference to the target activity.
    viewBtnPassword.setOnClickListener(null);
    viewBtnPassword = null;

    this.target = null;
  }
}
