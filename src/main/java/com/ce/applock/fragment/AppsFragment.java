/*
 * Shows one tab of app entries in a RecyclerView, filled from AppUtil's chat, locked or installed
 * list according to the position passed to newInstance (0, 1, or anything else). Lock and removal
 * events arriving through the BaseFragment hooks make it reload its list or trim it. Only the
 * locked tab reacts to removals and shows an empty-state layout. setData rebuilds the shared list,
 * adapter and animator each time it runs.
 */
package com.ce.applock.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ce.applock.R;
import com.ce.applock.adapter.AppsAdapter;
import com.ce.applock.listener.event.LockAppEvent;
import com.ce.applock.listener.event.RemoveAppEvent;
import com.ce.applock.model.AppModel;
import com.ce.applock.util.AppUtil;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

public class AppsFragment extends BaseFragment{

    @BindView(R.id.list_apps) RecyclerView mListApps;
    @BindView(R.id.layout_no_apps_locked) LinearLayout mLayoutEmpty;
    /**
     * In milliseconds, and used twice: as the animator's remove duration and as the delay before
     * the empty layout appears, so the layout shows only after the fade-out ends.
     */
    private static final long REMOVE_DURATION = 500;
    /**
     * Stays 0, the chat tab, when the fragment was created without arguments.
     */
    private int mTabPosition;
    private AppsAdapter mAppsAdapter;
    /**
     * setData clears and refills this list in place, and onRemovedApp edits it directly.
     */
    private ArrayList<AppModel> mArrAppsModels = new ArrayList<>();

    public static AppsFragment newInstance(int position) {
        AppsFragment fragment = new AppsFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate layout
        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        // Binding fills mListApps and mLayoutEmpty, which setData needs when onViewCreated calls
        // it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mTabPosition = args.getInt("position");
        }
        //Setup Content
        setData(mTabPosition);
    }

    /*Set data for tab view (chat apps, locked apps, install apps)*/
    private void setData(int position) {
        // Every branch clears the list before refilling it, so a reload never duplicates entries.
        if (position == 0){
            mArrAppsModels.clear();
            mArrAppsModels.addAll(AppUtil.getListAppsChat(mActivity));
        }else if(position == 1){
            mArrAppsModels.clear();
            mArrAppsModels.addAll(AppUtil.getListAppsLocked(mActivity));
            // Only the locked tab toggles the empty layout; the other tabs leave it as inflated.
            showLayoutEmpty();
        }else {
            mArrAppsModels.clear();
            mArrAppsModels.addAll(AppUtil.getListAppsInstalled(mActivity));
        }
        //Init adapter
        mAppsAdapter = new AppsAdapter(mActivity, mArrAppsModels, mTabPosition);
        // The adapter, animator and layout manager are replaced on every call, so a reload redraws
        // the whole list instead of animating individual changes.
        mListApps.setItemAnimator(new FadeInRightAnimator());
        mListApps.getItemAnimator().setRemoveDuration(REMOVE_DURATION);
        mListApps.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mListApps.setAdapter(mAppsAdapter);
    }

    private void showLayoutEmpty() {
        mLayoutEmpty.setVisibility(mArrAppsModels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLockedApp(LockAppEvent lockAppEvent) {
        super.onLockedApp(lockAppEvent);
        // A lock made on another tab changes what this tab shows, so it reloads; an event from
        // this same tab causes no reload here.
        if(lockAppEvent.getTabPosition() != mTabPosition){
            setData(mTabPosition);
        }
    }

    @Override
    public void onRemovedApp(RemoveAppEvent removeAppEvent) {
        super.onRemovedApp(removeAppEvent);

        // Only the locked tab handles removals. For example, removing the package at index 2 drops
        // item 2 and animates it out.
        if(mTabPosition == 1){
            int position = getPosition(removeAppEvent.getPackageName());
            if (position != -1) {
                mArrAppsModels.remove(position);
                mAppsAdapter.notifyItemRemoved(position);
            }
            // If the one remaining entry has a null package name, no entry with a package is left.
            // That entry is removed too, and the empty layout appears after REMOVE_DURATION, once
            // its fade-out has run.
            if(mArrAppsModels.size() == 1 && mArrAppsModels.get(0).getPackageName() == null){
                mArrAppsModels.remove(0);
                mAppsAdapter.notifyItemRemoved(0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLayoutEmpty();
                    }
                }, REMOVE_DURATION);
            }
        }
    }

    /**
     * Searches linearly by package name and skips entries whose package is null. It returns -1
     * when nothing matches, including when packageName is null.
     */
    private int getPosition(String packageName) {
        for (int i = 0; i < mArrAppsModels.size(); i++) {
            if (mArrAppsModels.get(i).getPackageName() != null && mArrAppsModels.get(i).getPackageName().equals(packageName)) {
                return i;
            }
        }
        return -1;
    }
}
