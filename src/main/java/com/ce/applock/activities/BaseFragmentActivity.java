/*
 * Base for fragment-hosting activities: it registers each instance in DataApplication's shared
 * list and prepares analytics, preferences, the fragment manager and image loading. The
 * switchContent variants replace the content container and record the new fragment in mContent,
 * which the back and remove methods use later. callListSuggestedApps fetches suggested apps and
 * stores them as JSON in preferences; getSuggestedApp reads that JSON back when back is pressed at
 * the root, so a suggested app can only be offered after a successful fetch. Back at the root
 * offers that app or falls back to an interstitial; deeper back presses pop one fragment.
 */
package com.ce.applock.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ce.applock.DataApplication;
import com.ce.applock.R;
import com.ce.applock.common.ImageUtility;
import com.ce.applock.common.SharedPrefManager;
import com.ce.applock.dialog.SuggestedAppDialog;
import com.ce.applock.listener.DialogListener;
import com.ce.applock.model.SuggestedAppModel;
import com.ce.applock.network.error.NetworkException;
import com.ce.applock.network.repositories.AppRepository;
import com.ce.applock.network.repositories.RepositoryFactory;
import com.ce.applock.network.rx.SimpleSubscriber;
import com.ce.applock.util.AdUtil;
import com.ce.applock.util.IntentUtil;
import com.ce.applock.util.StringUtil;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

abstract public class BaseFragmentActivity extends FragmentActivity {
    public DataApplication mDataApplication;
    protected Context mContext;
    protected ImageLoader mImageLoader = ImageLoader.getInstance();
    protected static LayoutInflater mInflater;
    /**
     * Built in onCreate with the launcher icon as the placeholder for an empty URI, a failed load
     * and loading, and with memory and disk caching on.
     */
    protected DisplayImageOptions mOptions;
    /**
     * Last fragment passed to any switchContent; removeCurrentFragment removes this one.
     */
    protected Fragment mContent;
    protected FragmentManager mFragmentManager;
    protected SharedPrefManager mSharedPrefManager;
    protected Handler mHandler;
    protected Tracker mTracker;

    /**
     * initialize view and register some necessary listeners, variable here
     */
    abstract protected void initViews();

    /**
     * initialize some object or variable here
     */
    abstract protected void initModels(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the soft keyboard hidden when the window first shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // local variable
        mContext = this;
        mDataApplication = new DataApplication();
        // Adding to the shared static list lets clearlistActivity finish this activity with all
        // others.
        mDataApplication.addActivity(this);
        // Get tracker.
        mTracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");
        mFragmentManager = getSupportFragmentManager();
        mSharedPrefManager = SharedPrefManager.getInstance(this);
        mOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .showImageOnLoading(R.drawable.ic_launcher)
                .showStubImage(R.drawable.ic_launcher).cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        mImageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed from the shared list here so it is never finished twice.
        mDataApplication.getListActivity().remove(this);
    }

    @Override
    public void onBackPressed() {
        onPressBack();
    }

    /**
     * Remove previous dialog.
     *
     * @param tag the tag
     */
    protected void removePreviousDialog(String tag) {
        // The transaction is committed even when no fragment has the tag, which then commits an
        // empty transaction.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment prev = mFragmentManager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commit();
    }

    /**
     * Clear all backStack of a fragment
     */
    public void clearBackStackFragment() {
        // The count is read once and one asynchronous pop is queued per entry, so every entry
        // present at call time is popped.
        int entry = mFragmentManager.getBackStackEntryCount();
        for (int i = 0; i < entry; i++) {
            mFragmentManager.popBackStack();
        }
    }

    /**
     * Replaces without adding to the back stack, so back will not return to the previous fragment.
     */
    public void switchContent(int containerViewId, Fragment fragment) {
        mContent = fragment;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(containerViewId, fragment);
        ft.commit();
    }

    public void switchContent(int containerViewId, Fragment fragment, String nameBackStack) {
        mContent = fragment;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(containerViewId, fragment);
        ft.addToBackStack(nameBackStack);
        ft.commit();
    }

    public void switchContent(Fragment fragment, String fragmentType, String idKey) {
        mContent = fragment;
        // Tags have the form type,id, so for example type detail and key 42 give detail,42, which
        // can later be found by tag or used as the back stack name.
        String tag = fragmentType + "," + idKey;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.layout_content, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
    }

    public void switchContent(Fragment fragment) {
        mContent = fragment;
        // Tagging by class name lets findFragmentByTag locate the fragment by its class name.
        String tag = fragment.getClass().getName();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.layout_content, fragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
    }

    public void onPressBack() {
        // clear 1 fragment in the view stack
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            final SuggestedAppModel suggestedAppModel = getSuggestedApp();
            // Offered only when a stored suggestion exists, has an id and is not installed;
            // otherwise the ad helper takes over.
            if (suggestedAppModel != null && !StringUtil.isEmpty(suggestedAppModel.getId()) && !IntentUtil
                    .isAppAvailable(this, suggestedAppModel.getId())) {
                SuggestedAppDialog.getDialog(BaseFragmentActivity.this, suggestedAppModel, new DialogListener() {
                    @Override
                    public void onPositiveButton(Dialog dialog) {
                        trackEvent(getString(R.string.app_name), suggestedAppModel.getId() + " - In App", "");
                        trackView(suggestedAppModel.getId() + " - In App");
                        IntentUtil.openAppStore(mContext, suggestedAppModel.getId());
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onNegativeButton(Dialog dialog) {
                        // Declining raises the home cancel count and still finishes the activity.
                        mSharedPrefManager.setHomeCancelCount(mSharedPrefManager.getHomeCancelCount() + 1);
                        dialog.dismiss();
                        finish();
                    }
                }).show();
            } else {
                AdUtil.showInterstitialAd(this, false);
            }
        } else {
            // Pops the top entry and also removes the fragment recorded in mContent, which stays
            // pointing at that fragment after the pop.
            getSupportFragmentManager().popBackStack();
            removeCurrentFragment();
        }
    }

    public void removeCurrentFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mContent != null) {
            ft.remove(mContent);
        }
        ft.commit();
    }

    public void removeAllFragment() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // Each pass queues one pop and removes mContent, so the loop runs once per entry counted
        // at the start.
        for (int i = 0; i < backStackEntryCount; i++) {
            getSupportFragmentManager().popBackStack();
            removeCurrentFragment();
        }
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

    public void callListSuggestedApps() {
        // Results arrive through SimpleSubscriber's onRequestCompleted; a failure or an empty list
        // leaves the stored suggestions untouched.
        RepositoryFactory.getRepoApi(AppRepository.class).getSuggestedApp().subscribe(new SimpleSubscriber<List<SuggestedAppModel>>() {
            @Override
            public void onRequestCompleted(boolean successful, List<SuggestedAppModel> response, NetworkException e) {
                if (successful && response != null && !response.isEmpty()) {
                    // Stored as JSON so getSuggestedApp can rebuild the list later without another
                    // request.
                    mSharedPrefManager.setSuggestedApp(new Gson().toJson(response));
                    try {
                        // The first entry's icon and image are loaded into a detached ImageView;
                        // any exception is printed and ignored, so the stored list stands.
                        ImageView imageView = new ImageView(BaseFragmentActivity.this);
                        ImageUtility.loadBitmapFromUrl(BaseFragmentActivity.this, response.get(0).getIcon(), imageView);
                        ImageUtility.loadBitmapFromUrl(BaseFragmentActivity.this, response.get(0).getImage(), imageView);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same lookup as in BaseActivity: the first entry matching this package is removed and the
     * next first entry is returned, so stored entries [X, this package] yield X and a list holding
     * only this package yields null.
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
