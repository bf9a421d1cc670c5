/*
 * Wraps one MarketOfferDetailsActivity as a click listener built through the static create
 * factory, since the constructor is private.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Forwards clicks to MarketOfferDetailsActivity.openRatingScreen for the activity it was created with.
 */
final class MarketOfferOtherClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketOfferOtherClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketOfferOtherClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is ignored, so every view using this listener leads to the same call.
    activity.openRatingScreen();
  }
}
