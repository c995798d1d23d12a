/*
 * Fills MainActivity's annotated view fields from a root view and routes taps on the menu, back
 * and rating views to their click methods. unbind later clears those fields and listeners. The
 * constructor must run before the fields are used, and unbind succeeds only once.
 */
package com.ce.applock.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ce.applock.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder
{
	/**
	 * Activity whose fields are filled; it becomes null after unbind, which marks the binding as
	 * cleared.
	 */
	protected T target;

	/**
	 * Clickable views kept so unbind can detach their listeners after the target's fields are
	 * nulled.
	 */
	private View viewLayoutHeaderMenu;
	private View viewLayoutHeaderBack;
	private View viewIvGooglePlay;

	@UiThread
	public MainActivity_ViewBinding(final T target, View source)
	{
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, and the
		// quoted text names the field in that error.
		target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.layout_main,
				"field 'mDrawerLayout'", DrawerLayout.class);
		target.mLayoutMenuLeft = Utils.findRequiredViewAsType(source, R.id.layout_left_drawer,
				"field 'mLayoutMenuLeft'", LinearLayout.class);
		target.mListMenuLeft = Utils.findRequiredViewAsType(source, R.id.list_menu_left,
				"field 'mListMenuLeft'", ListView.class);
		// One lookup serves both the field and the click method, so the view is found once and
		// cast afterwards.
		View view = Utils.findRequiredView(source, R.id.layout_header_menu,
				"field 'mLayoutMenuLeftIcon' and method 'clickOpenMenuLeft'");
		target.mLayoutMenuLeftIcon = Utils.castView(view, R.id.layout_header_menu,
				"field 'mLayoutMenuLeftIcon'", LinearLayout.class);
		viewLayoutHeaderMenu = view;
		// The debouncing listener drops a click arriving before the previous one has been posted,
		// so a rapid double tap does not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickOpenMenuLeft(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_header_back,
				"field 'mLayoutBack' and method 'clickBack'");
		target.mLayoutBack = Utils.castView(view, R.id.layout_header_back,
				"field 'mLayoutBack'", LinearLayout.class);
		viewLayoutHeaderBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickBack(p0);
			}
		});
		target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text,
				"field 'mTitleText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_google_play,
				"field 'mBtnGP' and method 'clickGooglePlay'");
		target.mBtnGP = Utils.castView(view, R.id.iv_google_play,
				"field 'mBtnGP'", AppCompatImageView.class);
		viewIvGooglePlay = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0)
			{
				target.clickGooglePlay(p0);
			}
		});
		target.mLayoutAdmob = Utils.findRequiredViewAsType(source, R.id.layoutAdmob,
				"field 'mLayoutAdmob'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		T target = this.target;
		// A second unbind fails here rather than on a null listener view further down.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mDrawerLayout = null;
		target.mLayoutMenuLeft = null;
		target.mListMenuLeft = null;
		target.mLayoutMenuLeftIcon = null;
		target.mLayoutBack = null;
		target.mTitleText = null;
		target.mBtnGP = null;
		target.mLayoutAdmob = null;

		// Listeners are removed so these views no longer reference the activity.
		viewLayoutHeaderMenu.setOnClickListener(null);
		viewLayoutHeaderMenu = null;
		viewLayoutHeaderBack.setOnClickListener(null);
		viewLayoutHeaderBack = null;
		viewIvGooglePlay.setOnClickListener(null);
		viewIvGooglePlay = null;

		this.target = null;
	}
}
