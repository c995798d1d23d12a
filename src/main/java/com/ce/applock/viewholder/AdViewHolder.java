/*
 * Binds a RecyclerView row that holds an ad. The static getRootView inflates the ad row layout,
 * the constructor binds its container, and setData passes that container to AdUtil.showNativeAd1
 * only while it still has no children.
 */
package com.ce.applock.viewholder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ce.applock.R;
import com.ce.applock.model.AppModel;
import com.ce.applock.util.AdUtil;

public class AdViewHolder extends BaseViewHolder {

    @BindView(R.id.layout_ad) LinearLayout layoutAd;
    private Context mContext;


    public AdViewHolder(final View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(int position, AppModel appModel) {
        // This child-count check stops a recycled holder that is bound again from asking AdUtil to
        // fill the same container a second time.
        if (layoutAd.getChildCount() == 0) {
            AdUtil.showNativeAd1(mContext, layoutAd, true);
        }
    }

    public static View getRootView(Context context, @Nullable ViewGroup root) {
        return LayoutInflater.from(context).inflate(R.layout.layout_native_ad1, root, false);
    }
}
