/*
 * Numeric password setup screen driven by step: 0 checks the old password, 1 takes a new one, and
 * 2 confirms it. Digit keys append to txtPassword, and OK either advances or rejects depending on
 * step. A confirmed match saves the password and turns pattern mode off.
 */
package com.ce.applock.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ce.applock.R;
import com.ce.applock.common.SharedPrefManager;
import com.ce.applock.util.AdUtil;
import com.ce.applock.util.LaunchIntent;
import com.ce.applock.util.UStats;

public class PasswordActivity extends BaseActivity
{
	/**
	 * Starts at 0, so an existing password must be entered first; initViews moves straight to 1
	 * when none is stored.
	 */
	private int step = 0;
	private SharedPrefManager mSharedPrefManager;
	/**
	 * First entry of the new password, kept through step 2 so a failed confirmation can be retried
	 * without retyping it.
	 */
	private String passTemp = "";
	@BindView(R.id.txtSetPass) TextView txtSetPass;
	@BindView(R.id.txtPassword) TextView txtPassword;
	@BindView(R.id.layoutAdmob) LinearLayout mLayoutAdmob;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_password);
		ButterKnife.bind(this);

		initViews();
	}

	private void initViews()
	{
		mSharedPrefManager = SharedPrefManager.getInstance(this);

		// An empty stored password skips verification of the old one.
		if (mSharedPrefManager.getPassword().equals("")) {
			step = 1;
			txtSetPass.setText(getResources().getString(R.string.set_password_set));
		}
		AdUtil.showBanner(this, mLayoutAdmob,false);
		trackEvent(getResources().getString(R.string.app_name), getResources().getString(R.string.set_password_screen), "");
	}

	@Override
	protected void onResume()
	{
		trackView(getResources().getString(R.string.set_password_screen));
		super.onResume();
	}

	@OnClick(R.id.btn_pattern)
	public void clickBtnPattern(View view)
	{
		LaunchIntent.startWithAnimation(this, PatternActivity.class);
		finish();
	}

	@OnClick(R.id.btn0)
	public void clickBtn0(View view)
	{
		setTextNumber(0);
	}

	@OnClick(R.id.btn1)
	public void clickBtn1(View view)
	{
		setTextNumber(1);
	}

	@OnClick(R.id.btn2)
	public void clickBtn2(View view)
	{
		setTextNumber(2);
	}

	@OnClick(R.id.btn3)
	public void clickBtn3(View view)
	{
		setTextNumber(3);
	}

	@OnClick(R.id.btn4)
	public void clickBtn4(View view)
	{
		setTextNumber(4);
	}

	@OnClick(R.id.btn5)
	public void clickBtn5(View view)
	{
		setTextNumber(5);
	}

	@OnClick(R.id.btn6)
	public void clickBtn6(View view)
	{
		setTextNumber(6);
	}

	@OnClick(R.id.btn7)
	public void clickBtn7(View view)
	{
		setTextNumber(7);
	}

	@OnClick(R.id.btn8)
	public void clickBtn8(View view)
	{
		setTextNumber(8);
	}

	@OnClick(R.id.btn9)
	public void clickBtn9(View view)
	{
		setTextNumber(9);
	}

	@OnClick(R.id.btnCancel)
	public void clickBtnCancel(View view)
	{
		// Clears the whole entry, not only the last digit.
		txtPassword.setText("");
	}

	@OnClick(R.id.btnOk)
	public void clickBtnOk(View view)
	{
		// Example: with 1234 stored, typing 1234 moves to step 1, then 5678 moves to step 2, and
		// 5678 again saves it. A wrong old password stays at step 0, and the field is cleared
		// either way.
		if (step == 0) {
			if (txtPassword.getText().toString().equals(mSharedPrefManager.getPassword())) {
				step = 1;
				txtSetPass.setText(getResources().getString(R.string.set_password_set));
			} else {
				Toast.makeText(this, getString(R.string.set_password_old_fail), Toast.LENGTH_SHORT).show();
			}
			txtPassword.setText("");
		} else if (step == 1) {
			// An empty new password is refused and the step stays at 1.
			if (!txtPassword.getText().toString().equals("")) {
				step = 2;
				txtSetPass.setText(getResources().getString(R.string.set_password_confirm));
				passTemp = txtPassword.getText().toString();
				txtPassword.setText("");
			} else {
				Toast.makeText(this, getString(R.string.set_password_empty), Toast.LENGTH_SHORT).show();
			}
		} else {
			if (txtPassword.getText().toString().equals(passTemp)) {
				mSharedPrefManager.setPassword(passTemp);
				// Saving switches the lock mode to password, so MainActivity checks this password
				// instead of a pattern.
				mSharedPrefManager.setLockPattern(false);
				// Without usage-stats access on Lollipop and later the user is sent to grant it;
				// otherwise an interstitial is shown.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !UStats.isActive(this)) {
					LaunchIntent.startWithAnimation(this, PermissionActivity.class);
					finish();
				} else {
					AdUtil.showInterstitialAd(this,true);
				}
			} else {
				// A mismatch keeps step 2 and passTemp, so only the confirmation has to be
				// retyped.
				txtPassword.setText("");
				Toast.makeText(this, getString(R.string.set_password_confirm_error), Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void setTextNumber(int number)
	{
		// Appends as text, so leading zeros are kept; "12" plus 3 gives "123".
		txtPassword.setText(txtPassword.getText().toString() + number);
	}
}
