/*
 * Shows one app per RecyclerView row and lets a tap flip its check state. setData must run before
 * any click, because it stores the model and adapter position used by clickToggleButton. It also
 * sets the icon, name, check drawable and a section header chosen from the tab index given at
 * construction. A click flips the model's flag and rewrites the comma-separated package list held
 * by SharedPrefManager through addApps or removeApps. It then posts events describing the change.
 */
package com.ce.applock.viewholder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ce.applock.R;
import com.ce.applock.common.SharedPrefManager;
import com.ce.applock.listener.event.LockAppEvent;
import com.ce.applock.listener.event.RemoveAppEvent;
import com.ce.applock.model.AppModel;
import com.ce.applock.util.AppUtil;

public class AppViewHolder extends BaseViewHolder {

    @BindView(R.id.appIcon) ImageView appIcon;
    @BindView(R.id.appName) TextView appName;
    @BindView(R.id.appCheck) ImageView appCheck;
    @BindView(R.id.text_header) TextView textHeader;
    @BindView(R.id.layout_item) RelativeLayout layoutItem;

    private AppModel mAppModel;
    private int mPosition;
    private int mTabPosition;
    private Context mContext;


    /**
     * tabPosition is fixed for the holder's lifetime. It picks the header rules in setData and
     * decides whether a click posts a removal event.
     */
    public AppViewHolder(final View itemView, int tabPosition) {
        super(itemView);
        mContext = itemView.getContext();
        mTabPosition = tabPosition;
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void setData(int position, AppModel appModel) {
        mAppModel = appModel;
        mPosition = position;
        appName.setText(appModel.getName());
        appIcon.setImageBitmap(appModel.getIcon());
        appCheck.setBackgroundResource(appModel.isCheck() ? R.drawable.icon_lock_on : R.drawable.icon_lock_off);
        layoutItem.setBackgroundResource(AppUtil.getBackgroundResourceByVersion());

        // Tab 0 shows a header only at positions 0 and 4, so row 4 reads "Social Apps" while rows
        // 1 to 3 hide it. Other tabs show a single header at row 0. Hidden rows also get empty
        // text so a recycled holder keeps no stale header.
        if (mTabPosition == 0) {
            textHeader.setVisibility(position == 0 || position == 4 ? View.VISIBLE : View.GONE);
            textHeader.setText(position == 0 ? "Advanced" : position == 4 ? "Social Apps" : "");
        } else if (mTabPosition == 1) { // All Locked Apps Tab
            textHeader.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            textHeader.setText(position == 0 ? "Locked Apps" : "");
        } else {
            textHeader.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            textHeader.setText(position == 0 ? "All Apps" : "");
        }
    }

    public static View getRootView(Context context, @Nullable ViewGroup root) {
        return LayoutInflater.from(context).inflate(R.layout.item_select_apps, root, false);
    }

    @OnClick(R.id.layout_item)
    public void clickToggleButton(View view) {
        // The drawable, the model flag and the stored list are all updated before LockAppEvent is
        // posted, so the event carries the new state read back from mAppModel.isCheck().
        if (mAppModel.isCheck()) {
            appCheck.setBackgroundResource(R.drawable.icon_lock_off);
            mAppModel.setCheck(false);
            removeApps(mAppModel.getPackageName());

            // Only tab 1 posts a RemoveAppEvent, and it carries the position stored by the last
            // setData call.
            if (mTabPosition == 1) { // All Locked Apps Tab
                // remove app by position
                RemoveAppEvent.post(mAppModel.getPackageName(), mPosition);
            }
        } else {
            appCheck.setBackgroundResource(R.drawable.icon_lock_on);
            mAppModel.setCheck(true);
            addApps(mAppModel.getPackageName());
        }
        LockAppEvent.post(mAppModel.getPackageName(), mAppModel.isCheck(), mTabPosition);
    }

    /**
     * Appends a package to the comma-separated list unless it already matches one of the entries.
     * For example, "a,b" plus "c" gives "a,b,c", and "a,b" plus "b" is left unchanged. An empty
     * list gets no leading comma, so "" plus "c" gives "c".
     */
    private void addApps(String newPackage) {
        String allPackages = SharedPrefManager.getInstance(mContext).getPackages();
        if (Arrays.asList(allPackages.split(",")).contains(newPackage)) {
            return;
        }
        if (allPackages.equals("")) {
            allPackages += newPackage;
        } else {
            allPackages += "," + newPackage;
        }
        SharedPrefManager.getInstance(mContext).setPackages(allPackages);
    }

    /**
     * Rebuilds the list, skipping every entry equal to removePackage. For example, "a,c,b" minus
     * "c" gives "a,b". Removing the only entry stores an empty string, and a package that is not
     * listed leaves the other entries in their order.
     */
    private void removeApps(String removePackage) {
        String[] allPackages = SharedPrefManager.getInstance(mContext).getPackages().split(",");
        String newListPackages = "";
        for (int i = 0; i < allPackages.length; i++) {
            if (allPackages[i].equals(removePackage)) {
                continue;
            }
            if (newListPackages.equals("")) {
                newListPackages += allPackages[i];
            } else {
                newListPackages += "," + allPackages[i];
            }
        }

        SharedPrefManager.getInstance(mContext).setPackages(newListPackages);
    }
}
