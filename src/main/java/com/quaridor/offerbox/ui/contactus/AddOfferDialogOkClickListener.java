package com.quaridor.offerbox.ui.contactus;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance serves every dialog. Clicks go to
 * AddOfferActivity.onDialogOk.
 */
final class AddOfferDialogOkClickListener implements DialogInterface.OnClickListener {
    private static final AddOfferDialogOkClickListener INSTANCE = new AddOfferDialogOkClickListener();
  
    private AddOfferDialogOkClickListener() {
    }
  
    public static DialogInterface.OnClickListener get() {
        return INSTANCE;
    }
  
    @Override public void onClick(DialogInterface dialog, int which) {
        AddOfferActivity.onDialogOk(dialog, which);
    }
}
