/*
 * Rx error callback that casts each error to Throwable and passes it to onFindOfferError on the
 * activity captured by create; other item types throw ClassCastException.
 */
package com.quaridor.offerbox.ui.offer;

final class OfferDetailsErrorAction2 implements rx.functions.Action1 {
  private final OfferDetailsActivity activity;

  private OfferDetailsErrorAction2(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(OfferDetailsActivity activity) {
    return new OfferDetailsErrorAction2(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.onFindOfferError((Throwable) throwable);
  }
}
