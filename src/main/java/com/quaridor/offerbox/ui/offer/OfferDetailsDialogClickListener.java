/*
 * Dialog button listener that forwards the dialog and the pressed button's which code unchanged to
 * saveRatingAndClose on the activity captured by create, leaving all saving and closing logic to
 * the activity.
 */
package com.quaridor.offerbox.ui.offer;

import android.content.DialogInterface;

final class OfferDetailsDialogClickListener  implements DialogInterface.OnClickListener {
    private final OfferDetailsActivity activity;

    private OfferDetailsDialogClickListener(OfferDetailsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(OfferDetailsActivity activity) {
        return new OfferDetailsDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveRatingAndClose(dialog, which);
    }
}
