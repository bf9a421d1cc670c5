/*
 * Rx error callback that casts each error to Throwable and passes it to the activity's
 * onFindPartyDetailError; an item of any other type throws ClassCastException.
 */
package com.quaridor.offerbox.ui.offer;

final class MarketErrorAction implements rx.functions.Action1 {
  private final MarketOfferDetailsActivity activity;

  private MarketErrorAction(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(MarketOfferDetailsActivity activity) {
    return new MarketErrorAction(activity);
  }

  @Override
  public void call(Object error) {
    activity.onFindPartyDetailError((Throwable) error);
  }
}
