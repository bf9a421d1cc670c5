package com.quaridor.offerbox.ui.offer;

/**
 * Fixes reloadOnError when it is created. The same flag goes to onLikeError with every throwable
 * it receives.
 */
final class OfferDetailsRetryAction implements rx.functions.Action1 {
  private final OfferDetailsActivity activity;
  private final boolean reloadOnError;

  private OfferDetailsRetryAction(OfferDetailsActivity activity, boolean reloadOnError) {
    this.activity = activity;
    this.reloadOnError = reloadOnError;
  }

  public static rx.functions.Action1 create(OfferDetailsActivity activity, boolean reloadOnError) {
    return new OfferDetailsRetryAction(activity, reloadOnError);
  }

  @Override
  public void call(Object throwable) {
    activity.onLikeError(reloadOnError, (Throwable) throwable);
  }
}
