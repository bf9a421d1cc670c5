/*
 * Wraps one OfferDetailsActivity as a click listener obtained from create, since the constructor
 * is private.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Forwards clicks to OfferDetailsActivity.openImagePreview for the bound activity.
 */
final class OfferDetailsTertiaryClickListener implements View.OnClickListener {
  private final OfferDetailsActivity activity;

  private OfferDetailsTertiaryClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OfferDetailsActivity activity) {
    return new OfferDetailsTertiaryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // Index 0 is fixed. MarketOfferCloseClickListener makes the same call on the market details
    // activity.
    activity.openImagePreview(0);
  }
}
