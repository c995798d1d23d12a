/*
 * Base for the app's plain activities: each instance joins DataApplication's shared list, gets
 * analytics tracking and preference access, and runs the steps after a correct PIN or pattern.
 * correctPinOrPattern reads a persisted cancel count and an alternating preference flag to choose
 * between unlocking at once, showing an interstitial ad first, or offering a suggested app parsed
 * from stored JSON. Each path that does not open the store ends in unLock, which either finishes
 * with an animation or, when flag is non-empty, shows another ad and then opens MainActivity.
 */
package com.ce.applock.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.ce.applock.DataApplication;
import com.ce.applock.R;
import com.ce.applock.common.AppConfig;
import com.ce.applock.common.SharedPrefManager;
import com.ce.applock.dialog.SuggestedAppDialog;
import com.ce.applock.listener.DialogListener;
import com.ce.applock.model.SuggestedAppModel;
import com.ce.applock.util.AdUtil;
import com.ce.applock.util.DialogUtil;
import com.ce.applock.util.IntentUtil;
import com.ce.applock.util.LaunchIntent;
import com.ce.applock.util.StringUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
    protected Context context;
    public DataApplication dataApplication;
    /**
     * Empty by default; unLock treats any non-empty value as a request to open MainActivity after
     * an ad instead of just finishing.
     */
    public String flag = "";
    protected SharedPrefManager mSharedPrefManager;

    protected Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before a content view is set, so it stays right after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        // A new DataApplication per activity does not reset the shared list, because its
        // constructor only allocates the static list while it is still null.
        dataApplication = new DataApplication();
        dataApplication.addActivity(this);
        mSharedPrefManager = SharedPrefManager.getInstance(this);
        // Get tracker.
        mTracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from the shared list so clearlistActivity does not call finish on an
        // already destroyed instance.
        dataApplication.getListActivity().remove(this);
    }

    public void trackView(String screenName) {
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void trackEvent(String categoryScreen, String actionButton, String labelButton) {
        // Build and send an Event.
        mTracker.send(new HitBuilders.EventBuilder().setCategory(categoryScreen).setAction(actionButton)
                .setLabel(labelButton).build());
    }

    @Override
    public void onBackPressed() {
        // Back leaves through the animated finish and skips the unlock flow entirely.
        LaunchIntent.finishWithAnimation(this);
    }

    protected void correctPinOrPattern() {
        // For a positive constant this passes exactly when the cancel count is a multiple of
        // LOCK_SCREEN_TIMES_CANCEL: if it were 3, counts 0, 3 and 6 enter this branch while 1, 2,
        // 4 and 5 just increment and unlock.
        if ((mSharedPrefManager.getLockScreenCancelCount() - AppConfig.LOCK_SCREEN_TIMES_CANCEL)
                % AppConfig.LOCK_SCREEN_TIMES_CANCEL == 0) {
            // On qualifying counts the preference flag alternates the outcome: an interstitial one
            // time, a suggested app the next.
            if (!mSharedPrefManager.isShowSuggestedApp()) {
                mSharedPrefManager.setShowSuggestedApp(true);
                // show interstitial ad and then unlock
                showInterstitialAd(false);
            } else {
                mSharedPrefManager.setShowSuggestedApp(false);
                final SuggestedAppModel suggestedAppModel = getSuggestedApp();
                // The suggestion is offered only when it has an id and that app is not already
                // installed; otherwise this falls back to counting and unlocking.
                if (suggestedAppModel != null && !StringUtil.isEmpty(suggestedAppModel.getId()) && !IntentUtil
                        .isAppAvailable(this, suggestedAppModel.getId())) {
                    SuggestedAppDialog.getDialog(this, suggestedAppModel, new DialogListener() {
                        @Override
                        public void onPositiveButton(Dialog dialog) {
                            trackEvent(getString(R.string.app_name), suggestedAppModel.getId() + " - Out App", "");
                            trackView(suggestedAppModel.getId() + " - Out App");
                            IntentUtil.openAppStore(BaseActivity.this, suggestedAppModel.getId());
                            dialog.dismiss();
                            // Going to the store finishes the lock screen without unlocking or
                            // raising the cancel count.
                            finish();
                        }

                        @Override
                        public void onNegativeButton(Dialog dialog) {
                            mSharedPrefManager.setLockScreenCancelCount(mSharedPrefManager.getLockScreenCancelCount() + 1);
                            dialog.dismiss();
                            unLock();
                        }
                    }).show();
                } else {
                    mSharedPrefManager.setLockScreenCancelCount(mSharedPrefManager.getLockScreenCancelCount() + 1);
                    unLock();
                }
            }
        } else {
            mSharedPrefManager.setLockScreenCancelCount(mSharedPrefManager.getLockScreenCancelCount() + 1);
            unLock();
        }
    }

    /**
     * Reached after the cancel count has been raised on every path that gets here, so the next
     * check in correctPinOrPattern sees the new value.
     */
    private void unLock() {
        if(!StringUtil.isEmpty(flag)){
            showInterstitialAd(true);
        }else {
            LaunchIntent.finishWithAnimation(this);
        }
    }

    private void showInterstitialAd(final boolean isOpenAppLock) {
        // The progress dialog stays up until the ad loads or fails; both of those callbacks close
        // it, so onAdClosed does not need to.
        DialogUtil.showSimpleProgressDialog(this);
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        AdUtil.showInterstitialAd(interstitialAd, new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DialogUtil.closeProgressDialog();
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A closed ad and a failed load lead to the same result: true opens MainActivity
                // and finishes this screen; false counts this unlock and goes on to unLock, which
                // shows a second ad when flag is set.
                if (isOpenAppLock) {
                    LaunchIntent.startWithAnimation(BaseActivity.this, MainActivity.class);
                    BaseActivity.this.finish();
                } else {
                    mSharedPrefManager.setLockScreenCancelCount(mSharedPrefManager.getLockScreenCancelCount() + 1);
                    unLock();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                DialogUtil.closeProgressDialog();
                if (isOpenAppLock) {
                    LaunchIntent.startWithAnimation(BaseActivity.this, MainActivity.class);
                    BaseActivity.this.finish();
                } else {
                    mSharedPrefManager.setLockScreenCancelCount(mSharedPrefManager.getLockScreenCancelCount() + 1);
                    unLock();
                }
            }
        });
    }

    /**
     * Parses the stored JSON list, removes the first entry whose id equals this app's package
     * name, and returns the first remaining entry; for example stored entries [this package, X]
     * yield X, and [this package] alone yields null.
     */
    private SuggestedAppModel getSuggestedApp() {
        TypeToken<List<SuggestedAppModel>> token = new TypeToken<List<SuggestedAppModel>>() {
        };
        ArrayList<SuggestedAppModel> arrSuggestedAppModels = new Gson().fromJson(mSharedPrefManager.getSuggestedApp(),
                token.getType());
        if (arrSuggestedAppModels != null && !arrSuggestedAppModels.isEmpty()) {
            for (int i = 0; i < arrSuggestedAppModels.size(); i++) {
                if (getPackageName().equals(arrSuggestedAppModels.get(i).getId())) {
                    arrSuggestedAppModels.remove(i);
                    break;
                }
            }
            return arrSuggestedAppModels.isEmpty() ? null : arrSuggestedAppModels.get(0);
        }
        return null;
    }
}
