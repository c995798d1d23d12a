/*
 * RecyclerView row base; setData does nothing unless a subclass overrides it.
 */
package com.ce.applock.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ce.applock.model.AppModel;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(int position, AppModel appModel){}
}
