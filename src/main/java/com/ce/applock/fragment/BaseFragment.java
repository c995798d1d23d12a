/*
 * Base for the screens hosted in MainActivity. onAttach casts the host to MainActivity, so
 * attaching to any other activity throws ClassCastException. Each instance is registered on the
 * default EventBus from onCreate until onDestroy. The two empty subscriber methods are hooks for
 * subclasses, and they also give every subclass the subscriber methods EventBus requires of a
 * registered object.
 */
package com.ce.applock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ce.applock.activities.MainActivity;
import com.ce.applock.common.FragmentConfig;
import com.ce.applock.common.SharedPrefManager;
import com.ce.applock.listener.event.LockAppEvent;
import com.ce.applock.listener.event.RemoveAppEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the screens shown in MainActivity: listens to the lock events while it lives, and when
 * shown by switchContent puts the title and header button of its "title,type" tag into MainActivity.
 */
public class BaseFragment extends Fragment {
    protected MainActivity mActivity;
    protected SharedPrefManager mPreferenceManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
        mPreferenceManager = SharedPrefManager.getInstance(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        String tag = getTag();
        // lastIndexOf lets the title itself hold commas: tag "Apps, all,menu" gives title "Apps,
        // all" and type "menu". A null tag or one without a comma leaves the header as it is.
        int comma = tag == null ? -1 : tag.lastIndexOf(',');
        if (comma != -1) {
            String type = tag.substring(comma + 1);
            mActivity.getmTitleText().setText(tag.substring(0, comma));
            // A type matching neither constant hides both the menu icon and the back button.
            mActivity.getmLayoutMenuLeftIcon().setVisibility(
                    FragmentConfig.FRAGMENT_TYPE_MENU.equals(type) ? View.VISIBLE : View.GONE);
            mActivity.getmLayoutBack().setVisibility(
                    FragmentConfig.FRAGMENT_TYPE_BACK.equals(type) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here mirrors the register in onCreate; otherwise the bus would keep this
        // destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onLockedApp(LockAppEvent lockAppEvent) {
    }

    @Subscribe
    public void onRemovedApp(RemoveAppEvent removeAppEvent) {
    }
}
