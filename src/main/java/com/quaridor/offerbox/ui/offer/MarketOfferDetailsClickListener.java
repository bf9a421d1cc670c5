/*
 * Wraps one MarketOfferDetailsActivity as a click listener obtained from create, since the
 * constructor is private.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Click handler that forwards each click to
 * MarketOfferDetailsActivity.loadOffer.
 */
final class MarketOfferDetailsClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketOfferDetailsClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketOfferDetailsClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // offerId is read from the activity on every click rather than captured at creation, so later
    // changes to the field take effect.
    activity.loadOffer(activity.offerId);
  }
}
