/*
 * Dialog button listener that forwards each click, with the dialog and the pressed button's which
 * code, to onDialogClick of the MarketOfferDetailsActivity it was created for.
 */
package com.quaridor.offerbox.ui.offer;

import android.content.DialogInterface;

final class OfferDialogClickListener implements DialogInterface.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private OfferDialogClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new OfferDialogClickListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.onDialogClick(dialog, which);
  }
}
