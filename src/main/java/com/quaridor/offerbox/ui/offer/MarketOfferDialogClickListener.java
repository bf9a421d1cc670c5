/*
 * Wraps one MarketOfferDetailsActivity as a dialog button listener obtained from create, since the
 * constructor is private.
 */
package com.quaridor.offerbox.ui.offer;

import android.content.DialogInterface;

/**
 * Dialog button handler that passes the dialog and the button index to retrySharePermission.
 */
final class MarketOfferDialogClickListener implements DialogInterface.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketOfferDialogClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketOfferDialogClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The button index i is passed on unchanged, so any choice between buttons happens inside
    // retrySharePermission.
    activity.retrySharePermission(dialogInterface, i);
  }
}
