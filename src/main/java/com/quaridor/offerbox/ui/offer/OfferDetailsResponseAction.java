package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Rx callback. Its value must be a Response, or the cast throws, before it reaches onShareResponse.
 */
final class OfferDetailsResponseAction implements rx.functions.Action1 {
  private final OfferDetailsActivity activity;

  private OfferDetailsResponseAction(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(OfferDetailsActivity activity) {
    return new OfferDetailsResponseAction(activity);
  }

  @Override
  public void call(Object response) {
    activity.onShareResponse((Response) response);
  }
}
