/*
 * Adapts an Rx emission to MarketOfferDetailsActivity by casting each value to Boolean and passing
 * it to onShareRetryPermissionResult.
 */
package com.quaridor.offerbox.ui.offer;

final class MarketOfferBooleanAction implements rx.functions.Action1 {
  private final MarketOfferDetailsActivity activity;

  private MarketOfferBooleanAction(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(MarketOfferDetailsActivity activity) {
    return new MarketOfferBooleanAction(activity);
  }

  @Override
  public void call(Object aBoolean) {
    // A value that is not a Boolean makes the cast throw ClassCastException.
    activity.onShareRetryPermissionResult((Boolean) aBoolean);
  }
}
