/*
 * Binds AppsFragment's two view fields to views looked up by id in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.ce.applock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ce.applock.R;

public class AppsFragment_ViewBinding<T extends AppsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AppsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This lookup is required: a missing id or a view of another type makes binding fail, and the
    // failure message names the field.
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_no_apps_locked, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mListApps = Utils.findRequiredViewAsType(source, R.id.list_apps, "field 'mListApps'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLayoutEmpty = null;
    target.mListApps = null;

    this.target = null;
  }
}
