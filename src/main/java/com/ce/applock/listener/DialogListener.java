/*
 * Callback contract for a dialog's positive and negative buttons, each method handed the Dialog
 * involved.
 */
package com.ce.applock.listener;

import android.app.Dialog;

public interface DialogListener {

	void onPositiveButton(Dialog dialog);

	void onNegativeButton(Dialog dialog);
}
