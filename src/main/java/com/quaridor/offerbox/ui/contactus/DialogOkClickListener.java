/*
 * Stateless OK-button handler for the problem-report success dialog; the single shared INSTANCE
 * returned by get forwards each click to NotificationQRScanProblemActivity.onDialogOkClick, which
 * dismisses the dialog.
 */
package com.quaridor.offerbox.ui.contactus;

import android.content.DialogInterface;

final class DialogOkClickListener implements DialogInterface.OnClickListener {
    private static final DialogOkClickListener INSTANCE = new DialogOkClickListener();
  
    private DialogOkClickListener() {
    }
  
    public static DialogInterface.OnClickListener get() {
        return INSTANCE;
    }
  
    @Override public void onClick(DialogInterface dialog, int which) {
        NotificationQRScanProblemActivity.onDialogOkClick(dialog, which);
    }
}
