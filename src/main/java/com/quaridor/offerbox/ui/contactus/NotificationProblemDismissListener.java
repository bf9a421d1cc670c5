/*
 * Closes the problem-report screen once its success dialog goes away: onDismiss hands the dialog
 * to NotificationQRScanProblemActivity.onDialogDismissed, which finishes the activity captured at
 * create.
 */
package com.quaridor.offerbox.ui.contactus;

import android.content.DialogInterface;

final class NotificationProblemDismissListener implements DialogInterface.OnDismissListener {
    private final NotificationQRScanProblemActivity activity;
  
    private NotificationProblemDismissListener(NotificationQRScanProblemActivity activity) {
        this.activity = activity;
    }
  
    public static DialogInterface.OnDismissListener create(NotificationQRScanProblemActivity activity) {
        return new NotificationProblemDismissListener(activity);
    }
  
    /**
     * This runs on any dismissal, whether from the OK button or some other way, so each one
     * finishes the screen.
     */
    @Override public void onDismiss(DialogInterface dialog) {
      NotificationQRScanProblemActivity.onDialogDismissed(activity, dialog);
    }
}
