package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Rx callback. Its value must be a Response, or the cast throws, before it reaches handleShareResponse.
 */
final class MarketOfferResponseAction implements rx.functions.Action1 {
  private final MarketOfferDetailsActivity activity;

  private MarketOfferResponseAction(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(MarketOfferDetailsActivity activity) {
    return new MarketOfferResponseAction(activity);
  }

  @Override
  public void call(Object response) {
    activity.handleShareResponse((Response) response);
  }
}
