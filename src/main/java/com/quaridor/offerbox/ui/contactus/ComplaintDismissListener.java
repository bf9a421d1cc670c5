/*
 * Passes each dismissal of a dialog, along with the ComplaintActivity bound at creation, to
 * ComplaintActivity.onDialogDismissed; the private constructor leaves create as the only way to
 * build one.
 */
package com.quaridor.offerbox.ui.contactus;

import android.content.DialogInterface;

final class ComplaintDismissListener implements DialogInterface.OnDismissListener {
    private final ComplaintActivity activity;
  
    private ComplaintDismissListener(ComplaintActivity activity) {
        this.activity = activity;
    }
  
    public static DialogInterface.OnDismissListener create(ComplaintActivity activity) {
        return new ComplaintDismissListener(activity);
    }
  
    @Override public void onDismiss(DialogInterface dialog) {
      ComplaintActivity.onDialogDismissed(activity, dialog);
    }
}
