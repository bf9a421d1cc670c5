package com.quaridor.offerbox.ui.offer;

import com.quaridor.offerbox.provider.rest.Response;

/**
 * One shared instance with no activity. onLikeResponse receives only the Response.
 */
final class OfferDetailsDataAction implements rx.functions.Action1 {
  private static final OfferDetailsDataAction INSTANCE = new OfferDetailsDataAction();

  private OfferDetailsDataAction() {

  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object response) {
    OfferDetailsActivity.onLikeResponse((Response) response);
  }
}
