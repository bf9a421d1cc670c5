package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Forwards clicks to MarketOfferDetailsActivity.resetRatingView. It holds a reference to the activity
 * until the listener is released.
 */
final class MarketOfferFacebookClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketOfferFacebookClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketOfferFacebookClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.resetRatingView();
  }
}
