package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Rx callback. Its value must be a Response, or the cast throws, before it reaches onCommentsLoaded.
 */
final class OfferDetailsResponseHandler implements rx.functions.Action1 {
  private final OfferDetailsActivity activity;

  private OfferDetailsResponseHandler(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(OfferDetailsActivity activity) {
    return new OfferDetailsResponseHandler(activity);
  }

  @Override
  public void call(Object response) {
    activity.onCommentsLoaded((Response) response);
  }
}
