/*
 * Connects LockPasswordActivity's annotated fields and handlers to views under a given root. The
 * constructor looks up four required views by id and stores them in the activity's fields. It then
 * attaches debounced click listeners to the ten digit buttons, cancel and OK, plus a long-click
 * listener on cancel. Each button view is kept in its own field so that unbind can detach exactly
 * those listeners, clear the activity's view fields and drop the target. A second unbind throws.
 */
package com.ce.applock.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ce.applock.R;

public class LockPasswordActivity_ViewBinding<T extends LockPasswordActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Button views are held here so that unbind can remove their listeners.
   */
  private View viewBtn0;

  private View viewBtn1;

  private View viewBtn2;

  private View viewBtn3;

  private View viewBtn4;

  private View viewBtn5;

  private View viewBtn6;

  private View viewBtn7;

  private View viewBtn8;

  private View viewBtn9;

  private View viewBtnCancel;

  private View viewBtnOk;

  /**
   * Must run on the UI thread. Each required lookup throws when the id is missing or the view has
   * the wrong type, and the quoted field or method name appears in the message.
   */
  @UiThread
  public LockPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mAppIcon'", ImageView.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    target.layoutPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'layoutPreview'", FrameLayout.class);
    target.mLayoutAdmob = Utils.findRequiredViewAsType(source, R.id.layoutAdmob, "field 'mLayoutAdmob'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn0, "method 'clickBtn0'");
    viewBtn0 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread
    // re-enables them, so two taps in the same frame produce only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn0(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "method 'clickBtn1'");
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'clickBtn2'");
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'clickBtn3'");
    viewBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'clickBtn4'");
    viewBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'clickBtn5'");
    viewBtn5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn5(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "method 'clickBtn6'");
    viewBtn6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn6(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "method 'clickBtn7'");
    viewBtn7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn7(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "method 'clickBtn8'");
    viewBtn8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn8(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "method 'clickBtn9'");
    viewBtn9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn9(p0);
      }
    });
    // Cancel has two handlers in the activity, so its lookup message names both methods.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'clickBtnCancel' and method 'longClickBtnCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtnCancel(p0);
      }
    });
    // Long clicks are not debounced, and the activity's return value decides whether the press is
    // consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(
        View p0
      ) {
        return target.longClickBtnCancel(p0);
      }
    });
    // OK is the last button bound; its handler does the password check in the activity.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'clickBtnOk'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtnOk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled only at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the view fields lets the activity release its references to the layout once unbound.
    target.mAppIcon = null;
    target.txtPassword = null;
    target.layoutPreview = null;
    target.mLayoutAdmob = null;

    // Listeners are removed before the stored views are dropped, because these fields are the only
    // handle on those views here.
    viewBtn0.setOnClickListener(null);
    viewBtn0 = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewBtn3.setOnClickListener(null);
    viewBtn3 = null;
    viewBtn4.setOnClickListener(null);
    viewBtn4 = null;
    viewBtn5.setOnClickListener(null);
    viewBtn5 = null;
    viewBtn6.setOnClickListener(null);
    viewBtn6 = null;
    viewBtn7.setOnClickListener(null);
    viewBtn7 = null;
    viewBtn8.setOnClickListener(null);
    viewBtn8 = null;
    viewBtn9.setOnClickListener(null);
    viewBtn9 = null;
    viewBtnCancel.setOnClickListener(null);
    // Cancel is the only view with a long-click listener, so it needs this extra reset.
    viewBtnCancel.setOnLongClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    // Clearing target last makes any later unbind throw the exception above.
    this.target = null;
  }
}
