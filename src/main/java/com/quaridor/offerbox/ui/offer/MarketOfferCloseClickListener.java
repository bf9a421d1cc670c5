/*
 * Wraps one MarketOfferDetailsActivity as a click listener obtained from the static create
 * factory, since the constructor is private.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Forwards clicks to MarketOfferDetailsActivity.openImagePreview for the activity it was created with.
 */
final class MarketOfferCloseClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketOfferCloseClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketOfferCloseClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The preview always opens at index 0, and the clicked view is ignored, so every click behaves
    // the same.
    activity.openImagePreview(0);
  }
}
