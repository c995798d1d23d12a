/*
 * Wires an AppViewHolder to its row view. The constructor finds each bound id in the source view,
 * casts it and stores it in the holder's fields. It also attaches a debounced click listener to
 * the item layout that calls clickToggleButton. unbind reverses all of this and may run only once.
 */
package com.ce.applock.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ce.applock.R;

public class AppViewHolder_ViewBinding<T extends AppViewHolder> implements Unbinder {
  protected T target;

  /**
   * This reference is kept so unbind can still detach the click listener after the holder's own
   * layoutItem field has been cleared.
   */
  private View layoutItemView;

  @UiThread
  public AppViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", TextView.class);
    target.appCheck = Utils.findRequiredViewAsType(source, R.id.appCheck, "field 'appCheck'", ImageView.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'textHeader'", TextView.class);
    // The item layout is found once as a plain View because it serves both the layoutItem field
    // and the click handler. The required lookups fail if an id is missing from the inflated
    // layout.
    View view = Utils.findRequiredView(source, R.id.layout_item, "field 'layoutItem' and method 'clickToggleButton'");
    target.layoutItem = Utils.castView(view, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    layoutItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToggleButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appIcon = null;
    target.appName = null;
    target.appCheck = null;
    target.textHeader = null;
    target.layoutItem = null;

    layoutItemView.setOnClickListener(null);
    layoutItemView = null;

    this.target = null;
  }
}
