/*
 * Fills PasswordActivity's two text views and ad container from a root view. It also attaches a
 * click listener to each of the thirteen keys (the pattern switch, digits 0 to 9, cancel and OK),
 * each forwarding to the matching click method. unbind undoes this once, clearing the fields and
 * removing every listener.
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

public class PasswordActivity_ViewBinding<T extends PasswordActivity> implements Unbinder
{
	/**
	 * Bound activity; cleared by unbind to mark the binding as released.
	 */
	protected T target;

	/**
	 * One field per clickable key, held only so unbind can remove its listener; these keys have no
	 * field in the activity.
	 */
	private View viewBtnPattern;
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

	@UiThread
	public PasswordActivity_ViewBinding(final T target, View source)
	{
		this.target = target;

		// Required lookups throw if a view is absent or of another type, naming the field from the
		// quoted text.
		target.txtSetPass = Utils.findRequiredViewAsType(source, R.id.txtSetPass,
				"field 'txtSetPass'", TextView.class);
		target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword,
				"field 'txtPassword'", TextView.class);
		target.mLayoutAdmob = Utils.findRequiredViewAsType(source, R.id.layoutAdmob,
				"field 'mLayoutAdmob'", LinearLayout.class);
		View view;
		// Keys are looked up by id only, since the activity binds them to methods and not to
		// fields.
		view = Utils.findRequiredView(source, R.id.btn_pattern, "method 'clickBtnPattern'");
		viewBtnPattern = view;
		// The debouncing listener ignores a tap that arrives before the previous one has been
		// posted, so rapid repeated taps on a key are filtered.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtnPattern(p0);
			}
		});
		// Each digit key from here through btn9 reaches setTextNumber with its own digit through
		// its click method.
		view = Utils.findRequiredView(source, R.id.btn0, "method 'clickBtn0'");
		viewBtn0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtn0(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn1, "method 'clickBtn1'");
		viewBtn1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtn1(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn2, "method 'clickBtn2'");
		viewBtn2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtn2(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn3, "method 'clickBtn3'");
		viewBtn3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtn3(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn4, "method 'clickBtn4'");
		viewBtn4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtn4(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn5, "method 'clickBtn5'");
		viewBtn5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtn5(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn6, "method 'clickBtn6'");
		viewBtn6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtn6(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn7, "method 'clickBtn7'");
		viewBtn7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtn7(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn8, "method 'clickBtn8'");
		viewBtn8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtn8(p0);
			}
		});
		// The local view variable is reused for every lookup, while the per-key field keeps the
		// reference that unbind needs.
		view = Utils.findRequiredView(source, R.id.btn9, "method 'clickBtn9'");
		viewBtn9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtn9(p0);
			}
		});
		// Cancel clears the typed entry in the activity.
		view = Utils.findRequiredView(source, R.id.btnCancel, "method 'clickBtnCancel'");
		viewBtnCancel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtnCancel(p0);
			}
		});
		// OK runs the step logic in clickBtnOk.
		view = Utils.findRequiredView(source, R.id.btnOk, "method 'clickBtnOk'");
		viewBtnOk = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBtnOk(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		T target = this.target;
		// Throws on a second call instead of failing on a null key field below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Nulling the fields lets the activity drop its view references.
		target.txtSetPass = null;
		target.txtPassword = null;
		target.mLayoutAdmob = null;

		// Each listener is removed before its field is cleared, since that field is the only
		// handle on the view here.
		viewBtnPattern.setOnClickListener(null);
		viewBtnPattern = null;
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
		viewBtnCancel = null;
		viewBtnOk.setOnClickListener(null);
		viewBtnOk = null;

		// Clearing target last makes any later unbind throw.
		this.target = null;
	}
}
