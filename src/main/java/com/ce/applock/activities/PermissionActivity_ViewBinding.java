/*
 * Wires PermissionActivity's settings button to its clickGoSettings handler through a debouncing
 * click listener, and removes that listener on unbind. Only one view is kept, so unbind just
 * detaches that view's listener and clears the target. Calling unbind a second time throws.
 */
package com.ce.applock.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ce.applock.R;

public class PermissionActivity_ViewBinding<T extends PermissionActivity> implements Unbinder {
  protected T target;

  private View viewBtnSettings;

  @UiThread
  public PermissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this ID.
    view = Utils.findRequiredView(source, R.id.btn_settings, "method 'clickGoSettings'");
    viewBtnSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoSettings(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewBtnSettings.setOnClickListener(null);
    viewBtnSettings = null;

    this.target = null;
  }
}
