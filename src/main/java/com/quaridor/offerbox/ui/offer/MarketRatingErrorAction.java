/*
 * Rx error callback that casts each error to Throwable and passes it to onRatingError along with
 * the Rating captured at creation, so the activity learns which rating failed without storing it
 * elsewhere.
 */
package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.model.Rating;

final class MarketRatingErrorAction implements rx.functions.Action1 {
  private final MarketOfferDetailsActivity activity;
  private final Rating rating;

  private MarketRatingErrorAction(MarketOfferDetailsActivity activity, Rating rating) {
    this.activity = activity;
    this.rating = rating;
  }

  public static rx.functions.Action1 create(MarketOfferDetailsActivity activity, Rating rating) {
    return new MarketRatingErrorAction(activity, rating);
  }

  @Override
  public void call(Object error) {
    activity.onRatingError(rating, (Throwable) error);
  }
}
