package com.quaridor.offerbox.ui.contactus;

import android.content.DialogInterface;

/**
 * Captures flag and index when created. A dialog click passes them, along with the dialog and the
 * button id, to ComplaintActivity.onImageOptionChosen.
 */
final class ComplaintDialogClickListener implements DialogInterface.OnClickListener {
    private final ComplaintActivity activity;
    private final boolean flag;
    private final int index;
  
    private ComplaintDialogClickListener(ComplaintActivity activity, boolean flag, int index) {
        this.activity = activity;
        this.flag = flag;
        this.index = index;
    }
  
    public static DialogInterface.OnClickListener create(ComplaintActivity activity, boolean flag, int index) {
        return new ComplaintDialogClickListener(activity, flag, index);
    }
  
    @Override public void onClick(DialogInterface dialog, int which) {
        ComplaintActivity.onImageOptionChosen(activity, flag, index, dialog, which);
    }
}
