/*
 * Adapter from the SimpleRatingBar change callback to the activity: every change goes unchanged to
 * onRatingChange, with the bar that fired, the new rating value and the fromUser flag reported by
 * the bar, so the activity handles all logic.
 */
package com.quaridor.offerbox.ui.offer;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

final class MarketRatingChangeListener implements SimpleRatingBar.OnRatingBarChangeListener {
  private final MarketOfferDetailsActivity activity;

  private MarketRatingChangeListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static SimpleRatingBar.OnRatingBarChangeListener create(MarketOfferDetailsActivity activity) {
    return new MarketRatingChangeListener(activity);
  }

  @Override
  public void onRatingChanged(SimpleRatingBar ratingBar, float rating, boolean fromUser) {
    activity.onRatingChange(ratingBar, rating, fromUser);
  }
}
