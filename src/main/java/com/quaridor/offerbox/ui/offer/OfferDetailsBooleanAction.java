package com.quaridor.offerbox.ui.offer;

/**
 * Rx callback. The value must be a Boolean, or the cast throws, before it reaches onSharePermissionResult.
 */
final class OfferDetailsBooleanAction implements rx.functions.Action1 {
  private final OfferDetailsActivity activity;

  private OfferDetailsBooleanAction(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(OfferDetailsActivity activity) {
    return new OfferDetailsBooleanAction(activity);
  }

  @Override
  public void call(Object aBoolean) {
    activity.onSharePermissionResult((Boolean) aBoolean);
  }
}
