package com.quaridor.offerbox.ui.offer;

/**
 * Rx error callback. Its value must be a Throwable, which is passed on to onOfferError.
 */
final class MarketOfferErrorAction implements rx.functions.Action1 {
  private final MarketOfferDetailsActivity activity;

  private MarketOfferErrorAction(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(MarketOfferDetailsActivity activity) {
    return new MarketOfferErrorAction(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.onOfferError((Throwable) throwable);
  }
}
