package com.quaridor.offerbox.ui.contactus;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance serves every dialog. Clicks go to
 * ComplaintActivity.dismissDialog.
 */
final class ComplaintDialogOkClickListener implements DialogInterface.OnClickListener {
    private static final ComplaintDialogOkClickListener INSTANCE = new ComplaintDialogOkClickListener();
  
    private ComplaintDialogOkClickListener() {
    }
  
    public static DialogInterface.OnClickListener get() {
        return INSTANCE;
    }
  
    @Override public void onClick(DialogInterface dialog, int which) {
        ComplaintActivity.dismissDialog(dialog, which);
    }
}
