/*
 * Relays a dialog's dismissal, together with the activity captured at creation, to
 * AddOfferActivity.onDialogDismissed; instances come only from the static create factory, since
 * the constructor is private.
 */
package com.quaridor.offerbox.ui.contactus;

import android.content.DialogInterface;

final class AddOfferDismissListener implements DialogInterface.OnDismissListener {
    private final AddOfferActivity activity;
  
    private AddOfferDismissListener(AddOfferActivity activity) {
        this.activity = activity;
    }
  
    public static DialogInterface.OnDismissListener create(AddOfferActivity activity) {
        return new AddOfferDismissListener(activity);
    }
  
    @Override public void onDismiss(DialogInterface dialog) {
        AddOfferActivity.onDialogDismissed(activity, dialog);
    }
}
