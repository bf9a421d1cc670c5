package com.quaridor.offerbox.ui.offer;

/**
 * Rx error callback. It casts its value to Throwable and passes it to onCommentsError.
 */
final class OfferDetailsErrorAction implements rx.functions.Action1 {
  private final OfferDetailsActivity activity;

  private OfferDetailsErrorAction(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(OfferDetailsActivity activity) {
    return new OfferDetailsErrorAction(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.onCommentsError((Throwable) throwable);
  }
}
