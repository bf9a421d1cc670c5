package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

/**
 * Passes each emitted item to handleRatingsResponse; an item that is not a Response fails the cast.
 */
final class OfferResponseHandler implements Action1 {
  private final MarketOfferDetailsActivity activity;

  private OfferResponseHandler(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MarketOfferDetailsActivity activity) {
    return new OfferResponseHandler(activity);
  }

  @Override public void call(Object response) {
    activity.handleRatingsResponse((Response) response);
  }
}
