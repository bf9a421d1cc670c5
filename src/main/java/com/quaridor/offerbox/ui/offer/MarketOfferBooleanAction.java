package com.quaridor.offerbox.ui.offer;

/**
 * Rx callback. The value must be a Boolean, or the cast throws ClassCastException.
 */
final class MarketOfferBooleanAction implements rx.b.b_2 {
  private final MarketOfferDetailsActivity activity;

  private MarketOfferBooleanAction(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.b.b_2 create(MarketOfferDetailsActivity activity) {
    return new MarketOfferBooleanAction(activity);
  }

  @Override
  public void call(Object aBoolean) {
    MarketOfferDetailsActivity.access$6200(activity, (Boolean) aBoolean);
  }
}
