/*
 * Rx error callback that casts each error to Throwable and passes it to onFavoriteError together
 * with the flag fixed at creation, so one instance always reports the same flag value with every
 * error it receives.
 */
package com.quaridor.offerbox.ui.offer;

final class MarketBooleanErrorAction implements rx.functions.Action1 {
  private final MarketOfferDetailsActivity activity;
  private final boolean flag;

  private MarketBooleanErrorAction(MarketOfferDetailsActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  public static rx.functions.Action1 create(MarketOfferDetailsActivity activity, boolean flag) {
    return new MarketBooleanErrorAction(activity, flag);
  }

  @Override
  public void call(Object error) {
    activity.onFavoriteError(flag, (Throwable) error);
  }
}
