package com.quaridor.offerbox.ui.contactus;

import android.content.DialogInterface;

/**
 * Captures flag and index when created. A dialog click passes them, along with the dialog and the
 * button id, to AddOfferActivity.onImageOptionChosen.
 */
final class AddOfferDialogClickListener implements DialogInterface.OnClickListener {
    private final AddOfferActivity activity;
    private final boolean flag;
    private final int index;
  
    private AddOfferDialogClickListener(AddOfferActivity activity, boolean flag, int index) {
        this.activity = activity;
        this.flag = flag;
        this.index = index;
    }
  
    public static DialogInterface.OnClickListener create(AddOfferActivity activity, boolean flag, int index) {
        return new AddOfferDialogClickListener(activity, flag, index);
    }
  
    @Override public void onClick(DialogInterface dialog, int which) {
        AddOfferActivity.onImageOptionChosen(activity, flag, index, dialog, which);
    }
}
