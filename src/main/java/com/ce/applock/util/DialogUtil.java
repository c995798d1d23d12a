/*
 * Shows a loading progress dialog and plain OK/Cancel alerts. The progress dialog is kept in one
 * static field, so a later show or close acts on the dialog shown last.
 */
package com.ce.applock.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ce.applock.R;

/**
 * One shared progress dialog at a time, and plain alert dialogs.
 */
public class DialogUtil {
    /**
     * Holds the dialog shown last. It is null when none has been shown or after
     * closeProgressDialog.
     */
    private static ProgressDialog mProgressDialog;

    public static void showSimpleProgressDialog(Context context) {
        // Closes any earlier dialog first, so a second call never leaves the first one on screen
        // with nothing referring to it.
        closeProgressDialog();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(context.getString(R.string.dialog_loading));
        // The user cannot cancel it, so only closeProgressDialog takes it away.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public static void closeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a repeated close does nothing.
        mProgressDialog = null;
    }

    /**
     * The listener runs on the positive button; the negative button only closes the dialog.
     */
    public static void showAlertDialog(Context context, String title, String message,
                                       DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
