/*
 * Shows or hides a single blocking progress dialog for an activity, switched through setLoading.
 * The dialog shows the please-wait string. The user cannot cancel it, because cancelable starts
 * false and nothing changes it.
 */
package com.quaridor.offerbox.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.quaridor.offerbox.R;

public class LoadingDialogHelper {

    private final Activity activity;
    private boolean cancelable;
    private Dialog dialog;
    private String message;

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;
        this.message = activity.getString(R.string.please_wait);
        this.cancelable = false;
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showDialog();
        } else {
            hideDialog();
        }
    }

    private void showDialog() {
        // A dialog that is already showing is kept, so repeated setLoading(true) calls do not
        // stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            dialog = ProgressDialog.show(activity, null, message);
            dialog.setCancelable(cancelable);
        }
    }

    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            // Dismiss can throw once the activity's window is gone. The error is swallowed, and
            // the reference is still cleared below.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // Do nothing
            }
        }
        dialog = null;
    }
}
