/*
 * Rx callback that casts each emitted item to Response and passes it to onSimilarMarketResponse on
 * the activity captured by create; an item of another type throws ClassCastException.
 */
package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.rest.Response;

final class MarketResponseHandler implements rx.functions.Action1 {
  private final MarketOfferDetailsActivity activity;

  private MarketResponseHandler(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(MarketOfferDetailsActivity activity) {
    return new MarketResponseHandler(activity);
  }

  @Override
  public void call(Object response) {
    activity.onSimilarMarketResponse((Response) response);
  }
}
