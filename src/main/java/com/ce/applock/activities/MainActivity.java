/*
 * Entry screen of the app lock. On creation it first sends the user to pattern or password setup
 * when the active lock mode has no stored credential. On Lollipop and later it then sends the user
 * to PermissionActivity when usage-stats access is missing. Only after both checks pass does it
 * build the drawer UI. Once the layout is bound it may start CheckAppService, resets the alarm and
 * posts a notification, then shows a banner and the home fragment. A drawer tap records the
 * requested position in mPosition, and the fragment swap happens later in onDrawerClosed through
 * selectFragment, which compares it with mCurrentPosition, the entry actually on screen.
 */
package com.ce.applock.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ce.applock.R;
import com.ce.applock.adapter.MenuLeftAdapter;
import com.ce.applock.common.FragmentConfig;
import com.ce.applock.dialog.RatingDialog;
import com.ce.applock.fragment.HomeFragment;
import com.ce.applock.fragment.IntruderFragment;
import com.ce.applock.fragment.SettingsFragment;
import com.ce.applock.listener.DialogListener;
import com.ce.applock.receiver.AlarmReceiver;
import com.ce.applock.service.CheckAppService;
import com.ce.applock.util.AdUtil;
import com.ce.applock.util.AppUtil;
import com.ce.applock.util.DeviceUtil;
import com.ce.applock.util.IntentUtil;
import com.ce.applock.util.LaunchIntent;
import com.ce.applock.util.StringUtil;
import com.ce.applock.util.UStats;

public class MainActivity extends BaseFragmentActivity implements DrawerLayout.DrawerListener
{
	@BindView(R.id.layout_main) DrawerLayout mDrawerLayout;
	@BindView(R.id.layout_left_drawer) LinearLayout mLayoutMenuLeft;
	@BindView(R.id.list_menu_left) ListView mListMenuLeft;
	@BindView(R.id.layout_header_menu) LinearLayout mLayoutMenuLeftIcon;
	@BindView(R.id.layout_header_back) LinearLayout mLayoutBack;
	@BindView(R.id.title_text) TextView mTitleText;
	@BindView(R.id.iv_google_play) AppCompatImageView mBtnGP;
	@BindView(R.id.layoutAdmob) LinearLayout mLayoutAdmob;

	/**
	 * Both must be granted before the intruder screen opens, and both are passed together to the
	 * runtime permission request.
	 */
	private final static String[] requiredPermissions = {
			Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};
	/**
	 * Request code handed to requestPermissions when the intruder entry lacks permissions.
	 */
	private final static int REQUEST_APP_SETTINGS = 168;

	/**
	 * Drawer entry last tapped, read when the drawer closes. It is reset to mCurrentPosition when
	 * permissions block the intruder screen, so later closes don't retry it.
	 */
	private int mPosition = 0;
	/**
	 * Entry currently displayed; starts at 0 because initViews always shows HomeFragment first.
	 */
	private int mCurrentPosition = 0;
	private MenuLeftAdapter mMenuLeftAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The credential checked depends on the lock mode: an empty pattern in pattern mode, or an
		// empty password otherwise, sends the user to set one up and ends this activity before any
		// layout is set.
		if (mSharedPrefManager.isLockPattern()) {
			if (StringUtil.isEmpty(mSharedPrefManager.getPattern())) {
				LaunchIntent.startWithAnimation(this, PatternActivity.class);
				finish();
				return;
			}
		} else {
			if (StringUtil.isEmpty(mSharedPrefManager.getPassword())) {
				LaunchIntent.startWithAnimation(this, PasswordActivity.class);
				finish();
				return;
			}
		}
		// Usage-stats access is required from Lollipop on; without it the user goes to
		// PermissionActivity and this activity ends with no layout, while below Lollipop the check
		// is skipped.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !UStats.isActive(mContext)) {
			LaunchIntent.startWithAnimation(this, PermissionActivity.class);
			finish();
		} else {
			setContentView(R.layout.activity_main);
			ButterKnife.bind(this);
			// Service, alarm and notification are set up only when AppUtil.isPasswordEmpty returns
			// false, and the service is started only if it is not already running.
			if (!AppUtil.isPasswordEmpty(this)) {
				if (!AppUtil.isMyServiceRunning(this)) {
					startService(new Intent(this, CheckAppService.class));
				}

				final AlarmReceiver alarm = new AlarmReceiver();
				// A failure while cancelling is printed and ignored so SetAlarm still runs.
				try {
					alarm.CancelAlarm(this);
				} catch (Exception e){
					e.printStackTrace();
				}
				alarm.SetAlarm(this);
				AppUtil.generateNotification(MainActivity.this);
			}

			AdUtil.showBanner(this, mLayoutAdmob,true);

			initModels(savedInstanceState);

			initViews();
		}
	}

	@OnClick(R.id.layout_header_menu)
	public void clickOpenMenuLeft(View view)
	{
		openMenuLeft();
	}

	@OnClick(R.id.layout_header_back)
	public void clickBack(View view)
	{
		onPressBack();
	}

	@OnClick(R.id.iv_google_play)
	public void clickGooglePlay(View view)
	{
		RatingDialog.getDialog(this, new DialogListener() {
			@Override
			public void onPositiveButton(Dialog dialog)
			{
				dialog.dismiss();
				IntentUtil.openAppStore(MainActivity.this, getPackageName());
			}

			@Override
			public void onNegativeButton(Dialog dialog)
			{
				dialog.dismiss();
			}
		}).show();
	}

	@Override
	protected void initModels(Bundle savedInstanceState)
	{
	}

	@Override
	protected void initViews()
	{
		// The drawer takes three quarters of the screen width, truncated to int; for example, 1080
		// px wide gives 810 px.
		int widthMenu = (int) (DeviceUtil.getWidthDevice(this) * 0.75f);
		mLayoutMenuLeft.getLayoutParams().width = widthMenu;
		mDrawerLayout.addDrawerListener(this);

		mMenuLeftAdapter = new MenuLeftAdapter(this, getListMenuLeft());
		mListMenuLeft.setAdapter(mMenuLeftAdapter);
		mListMenuLeft.setOnItemClickListener(mItemMenuLeftClickListener);

		// Home is shown directly rather than through selectFragment, which would skip position 0
		// because mCurrentPosition already equals it.
		switchContent(new HomeFragment(), getString(R.string.home_title), FragmentConfig.FRAGMENT_TYPE_MENU);
		callListSuggestedApps();
	}

	// The chosen entry is shown once the drawer has finished closing
	private AdapterView.OnItemClickListener mItemMenuLeftClickListener =
			new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					mPosition = position;
					closeMenuLeft();
				}
			};

	/**
	 * Runs on every drawer close, including closes without a tap; the position != mCurrentPosition
	 * guard turns those, and re-taps of the open entry, into no-ops. Position 0 is home, 1
	 * intruder and 2 settings; any other value does nothing.
	 */
	private void selectFragment(int position)
	{
		if (position != mCurrentPosition) {
			switch (position) {
				case 0:
					mCurrentPosition = position;
					// Existing fragments are cleared before the new one is switched in.
					removeAllFragment();
					switchContent(new HomeFragment(), getString(R.string.home_title), FragmentConfig.FRAGMENT_TYPE_MENU);
					break;
				case 1:
					// mCurrentPosition changes only when the intruder screen actually opens;
					// otherwise the tap is rolled back. Below Marshmallow hasPermissions returns
					// true, so the request branch runs only on M and newer.
					if (hasPermissions(requiredPermissions)) {
						mCurrentPosition = position;
						removeAllFragment();
						switchContent(new IntruderFragment(), getString(R.string.intruder_title), FragmentConfig.FRAGMENT_TYPE_MENU);
					} else {
						mPosition = mCurrentPosition;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							this.requestPermissions(requiredPermissions, REQUEST_APP_SETTINGS);
						}
					}
					break;
				case 2:
					mCurrentPosition = position;
					removeAllFragment();
					switchContent(new SettingsFragment(), getString(R.string.settings_title), FragmentConfig.FRAGMENT_TYPE_MENU);
					break;
			}
		}
	}

	private String[] getListMenuLeft()
	{
		return getResources().getStringArray(R.array.menu_left);
	}

	public void openMenuLeft()
	{
		mDrawerLayout.openDrawer(mLayoutMenuLeft);
	}

	public void closeMenuLeft()
	{
		mDrawerLayout.closeDrawer(mLayoutMenuLeft);
	}

	public TextView getmTitleText()
	{
		return mTitleText;
	}

	public LinearLayout getmLayoutMenuLeftIcon()
	{
		return mLayoutMenuLeftIcon;
	}

	public LinearLayout getmLayoutBack()
	{
		return mLayoutBack;
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset)
	{
	}

	@Override
	public void onDrawerOpened(View drawerView)
	{
	}

	@Override
	public void onDrawerClosed(View drawerView)
	{
		// Performs the deferred fragment switch for the tapped entry.
		selectFragment(mPosition);
	}

	@Override
	public void onDrawerStateChanged(int newState)
	{
	}

	/**
	 * Returns false at the first permission not granted. Before Marshmallow it returns true
	 * without checking, and an empty argument list also returns true.
	 */
	private boolean hasPermissions(@NonNull String... permissions)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			for (String permission : permissions) {
				if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}

		return true;
	}
}
