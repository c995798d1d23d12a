/*
 * Feeds a RecyclerView from a list of AppModel entries, some of which stand for ad slots.
 * getItemViewType picks the holder kind from isAdItem, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder hands that holder the position and model. The tab position is
 * passed on to every app holder.
 */
package com.ce.applock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ce.applock.model.AppModel;
import com.ce.applock.viewholder.AdViewHolder;
import com.ce.applock.viewholder.AppViewHolder;
import com.ce.applock.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;

    private ArrayList<AppModel> mListAppModels;
    private int mTabPosition;

    /**
     * Static, so it is shared by every adapter and outlives each instance; each construction for
     * tab 1 overwrites it with that tab's list.
     */
    private static ArrayList<AppModel> mListLockedApps;

    public AppsAdapter(Context context, ArrayList<AppModel> listAppModels, int position) {
        mContext = context;
        // The caller's list is stored by reference, so changes the caller makes to it appear once
        // the adapter is notified.
        mListAppModels = listAppModels;
        mTabPosition = position;
        // tab 1 shows the locked apps
        if(mTabPosition == 1) {
            mListLockedApps = listAppModels;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is an ad item, 1 an app item
        return viewType == 0 ?
                new AdViewHolder(AdViewHolder.getRootView(mContext, parent)) :
                new AppViewHolder(
                        AppViewHolder.getRootView(mContext, parent),
                        mTabPosition);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The same position indexes the list for the view type, so ad entries always bind to an
        // AdViewHolder.
        holder.setData(position, mListAppModels.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return mListAppModels.get(position).isAdItem() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mListAppModels.size();
    }
}
