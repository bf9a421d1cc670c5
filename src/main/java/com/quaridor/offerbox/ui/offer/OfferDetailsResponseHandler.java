package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Rx callback. Its value must be a Response, or the cast throws, before it reaches access$6000.
 */
final class OfferDetailsResponseHandler implements rx.b.b_2 {
  private final OfferDetailsActivity activity;

  private OfferDetailsResponseHandler(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.b.b_2 create(OfferDetailsActivity activity) {
    return new OfferDetailsResponseHandler(activity);
  }

  @Override
  public void call(Object response) {
    OfferDetailsActivity.access$6000(activity, (Response) response);
  }
}
