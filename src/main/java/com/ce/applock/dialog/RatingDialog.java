/*
 * Builds an untitled rating dialog with a transparent window background, a smile rating widget and
 * rate and later buttons. Each button click is passed to the given DialogListener together with
 * the dialog. getDialog only delegates to create, and the caller must show and dismiss the
 * returned dialog.
 */
package com.ce.applock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ce.applock.R;
import com.ce.applock.listener.DialogListener;
import com.ce.applock.util.AppUtil;
import com.hsalf.smilerating.SmileRating;

public class RatingDialog {
    /**
     * Every call shares this field and create overwrites it, so it refers only to the most
     * recently built rating dialog.
     */
    static Dialog mDialog;

    public static Dialog getDialog(Context context, DialogListener dialogListener){
        return create(context, dialogListener);
    }

    /* Create a dialog to rate app with a smile rating and buttons*/
    private static Dialog create(Context context, final DialogListener dialogListener) {
        //Create dialog
        mDialog = new Dialog(context, R.style.RatingDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replaces the default window background with a transparent one, so only what the content
        // view draws is visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The click listeners capture this final local copy, so each listener reports its own
        // dialog even after a later call reassigns mDialog.
        final Dialog dialog = mDialog;
        mDialog.setContentView(R.layout.dialog_rating);
        //Find & Initial views
        TextView btnRate = mDialog.findViewById(R.id.btn_rate);
        TextView btnLater = mDialog.findViewById(R.id.btn_later);
        SmileRating smileRating = mDialog.findViewById(R.id.smile_rating);
        //Set event and style
        smileRating.setSelectedSmile(4);
        btnRate.setBackgroundResource(AppUtil.getBackgroundResourceByVersion());
        btnLater.setBackgroundResource(AppUtil.getBackgroundResourceByVersion());
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the button does nothing, and nothing here dismisses the
                // dialog.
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
