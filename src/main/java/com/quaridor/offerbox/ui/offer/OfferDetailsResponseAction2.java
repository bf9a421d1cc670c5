package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * Casts each item to Response before handing it to onOfferLoaded; other types throw
 * ClassCastException.
 */
final class OfferDetailsResponseAction2 implements rx.functions.Action1 {
  private final OfferDetailsActivity activity;

  private OfferDetailsResponseAction2(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(OfferDetailsActivity activity) {
    return new OfferDetailsResponseAction2(activity);
  }

  @Override
  public void call(Object response) {
    activity.onOfferLoaded((Response) response);
  }
}
