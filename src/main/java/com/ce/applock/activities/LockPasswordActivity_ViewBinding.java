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
  protected T target;

  private View view2131624152;

  private View view2131624134;

  private View view2131624135;

  private View view2131624137;

  private View view2131624139;

  private View view2131624141;

  private View view2131624143;

  private View view2131624145;

  private View view2131624147;

  private View view2131624149;

  private View view2131624151;

  private View view2131624153;

  @UiThread
  public LockPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mAppIcon'", ImageView.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    target.layoutPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'layoutPreview'", FrameLayout.class);
    target.mLayoutAdmob = Utils.findRequiredViewAsType(source, R.id.layoutAdmob, "field 'mLayoutAdmob'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn0, "method 'clickBtn0'");
    view2131624152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn0(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "method 'clickBtn1'");
    view2131624134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'clickBtn2'");
    view2131624135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'clickBtn3'");
    view2131624137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'clickBtn4'");
    view2131624139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'clickBtn5'");
    view2131624141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn5(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "method 'clickBtn6'");
    view2131624143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn6(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "method 'clickBtn7'");
    view2131624145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn7(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "method 'clickBtn8'");
    view2131624147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn8(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "method 'clickBtn9'");
    view2131624149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtn9(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'clickBtnCancel' and method 'longClickBtnCancel'");
    view2131624151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickBtnCancel(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(
        View p0
      ) {
        return target.longClickBtnCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'clickBtnOk'");
    view2131624153 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mAppIcon = null;
    target.txtPassword = null;
    target.layoutPreview = null;
    target.mLayoutAdmob = null;

    view2131624152.setOnClickListener(null);
    view2131624152 = null;
    view2131624134.setOnClickListener(null);
    view2131624134 = null;
    view2131624135.setOnClickListener(null);
    view2131624135 = null;
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624139.setOnClickListener(null);
    view2131624139 = null;
    view2131624141.setOnClickListener(null);
    view2131624141 = null;
    view2131624143.setOnClickListener(null);
    view2131624143 = null;
    view2131624145.setOnClickListener(null);
    view2131624145 = null;
    view2131624147.setOnClickListener(null);
    view2131624147 = null;
    view2131624149.setOnClickListener(null);
    view2131624149 = null;
    view2131624151.setOnClickListener(null);
    view2131624151.setOnLongClickListener(null);
    view2131624151 = null;
    view2131624153.setOnClickListener(null);
    view2131624153 = null;

    this.target = null;
  }
}
