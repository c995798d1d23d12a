/*
 * Connects IntruderFragment to its layout: it fills the four view fields by id and wires the share
 * and trash buttons to clickBtnShare and clickBtnTrash. The two button views are kept in fields so
 * unbind can detach their listeners, and unbind then nulls every reference it set.
 */
package com.ce.applock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ce.applock.R;
import com.viewpagerindicator.CirclePageIndicator;

public class IntruderFragment_ViewBinding<T extends IntruderFragment> implements Unbinder {
  protected T target;

  private View viewBtnShare;

  private View viewBtnTrash;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  @UiThread
  public IntruderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mImagePager = Utils.findRequiredViewAsType(source, R.id.imagePager, "field 'mImagePager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.image_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mViewIntruderEmpty = Utils.findRequiredViewAsType(source, R.id.viewIntruderEmpty, "field 'mViewIntruderEmpty'", LinearLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'mLayoutBottom'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'clickBtnShare'");
    viewBtnShare = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap triggers one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trash, "method 'clickBtnTrash'");
    viewBtnTrash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnTrash(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mImagePager = null;
    target.mIndicator = null;
    target.mViewIntruderEmpty = null;
    target.mLayoutBottom = null;

    // Removing the listeners drops their captured references to target before the fields are
    // cleared.
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnTrash.setOnClickListener(null);
    viewBtnTrash = null;

    this.target = null;
  }
}
