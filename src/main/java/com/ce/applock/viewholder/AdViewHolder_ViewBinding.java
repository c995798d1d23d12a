/*
 * Binds the holder's layoutAd field to the R.id.layout_ad view inside source, failing if that view
 * is missing or is not a LinearLayout. unbind clears the field and the target again.
 */
package com.ce.applock.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ce.applock.R;

public class AdViewHolder_ViewBinding<T extends AdViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutAd = null;

    this.target = null;
  }
}
