/*
 * Dialog button listener that forwards the dialog and the pressed button's which code unchanged to
 * the activity's close method, so the activity captured by create decides how each button press is
 * handled.
 */
package com.quaridor.offerbox.ui.offer;

import android.content.DialogInterface;

final class OfferDetailsDialogCancelListener implements DialogInterface.OnClickListener {
    private final OfferDetailsActivity activity;

    private OfferDetailsDialogCancelListener(OfferDetailsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(OfferDetailsActivity activity) {
        return new OfferDetailsDialogCancelListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.close(dialog, which);
    }
}
