/*
 * Rx callback that casts each emitted item to Boolean and hands it to the activity's
 * onFavoriteResponse; any non-Boolean item throws ClassCastException.
 */
package com.quaridor.offerbox.ui.offer;

final class MarketBooleanAction implements rx.functions.Action1 {
  private final MarketOfferDetailsActivity activity;

  private MarketBooleanAction(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(MarketOfferDetailsActivity activity) {
    return new MarketBooleanAction(activity);
  }

  @Override
  public void call(Object response) {
    activity.onFavoriteResponse((Boolean) response);
  }
}
