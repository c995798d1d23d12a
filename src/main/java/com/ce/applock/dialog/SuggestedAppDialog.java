/*
 * Builds an untitled dialog that presents one suggested app. Its name and description are shown as
 * text, and its icon and a larger image are loaded from the model's URLs. Clicks on the rate and
 * later buttons are handed to the DialogListener together with the dialog. getDialog only
 * delegates to create, the caller must show and dismiss the result, and the dialog reuses the
 * rating dialog's style.
 */
package com.ce.applock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ce.applock.R;
import com.ce.applock.common.ImageUtility;
import com.ce.applock.listener.DialogListener;
import com.ce.applock.model.SuggestedAppModel;
import com.ce.applock.util.AppUtil;

public class SuggestedAppDialog {
    /**
     * This field is separate from RatingDialog's and is rewritten on every create, so it holds
     * only the latest suggested-app dialog.
     */
    static Dialog mDialog;

    public static Dialog getDialog(Context context, SuggestedAppModel suggestedAppModel, DialogListener dialogListener){
        return create(context, suggestedAppModel, dialogListener);
    }

    /* Create a dialog showing a suggested app with icon, image, description and buttons*/
    private static Dialog create(Context context, SuggestedAppModel suggestedAppModel, final DialogListener dialogListener) {
        //Create dialog
        mDialog = new Dialog(context, R.style.RatingDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The listeners capture this copy instead of the static field, which a later call may
        // reassign.
        final Dialog dialog = mDialog;
        mDialog.setContentView(R.layout.dialog_suggested_app);
        //Find & Initial views
        TextView btnRate = mDialog.findViewById(R.id.btn_rate);
        TextView btnLater = mDialog.findViewById(R.id.btn_later);
        TextView tvTitle = mDialog.findViewById(R.id.tv_title);
        TextView tvDesc = mDialog.findViewById(R.id.tv_desc);
        ImageView imgIcon = mDialog.findViewById(R.id.img_icon);
        ImageView imgContent = mDialog.findViewById(R.id.img_content);
        //Set event and style
        tvTitle.setText(suggestedAppModel.getName());
        // suggestedAppModel must be non-null, because its getters supply both texts and both image
        // URLs.
        tvDesc.setText(suggestedAppModel.getDesc());
        // Both images go through the same ImageUtility call: the model's icon URL fills the small
        // icon view and its image URL fills the content view.
        ImageUtility.loadBitmapFromUrl(context, suggestedAppModel.getIcon(), imgIcon);
        ImageUtility.loadBitmapFromUrl(context, suggestedAppModel.getImage(), imgContent);
        btnRate.setBackgroundResource(AppUtil.getBackgroundResourceByVersion());
        btnLater.setBackgroundResource(AppUtil.getBackgroundResourceByVersion());
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the buttons do nothing and the dialog stays open, since nothing
                // here dismisses it.
                if(dialogListener != null){
                    dialogListener.onPositiveButton(dialog);
                }
            }
        });
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogListener != null){
                    dialogListener.onNegativeButton(dialog);
                }
            }
        });
        //Return dialog created
        return mDialog;
    }
}
