/*
 * RxJava Action1 that casts each received item to Throwable and hands it, with the captured
 * RatingActivity, to the static RatingActivity.onError.
 */
package com.quaridor.offerbox.ui.action;

final class RatingErrorHandler implements rx.functions.Action1 {
  private final RatingActivity activity;

  private RatingErrorHandler(RatingActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(RatingActivity activity) {
    return new RatingErrorHandler(activity);
  }

  @Override public void call(Object object) {
    RatingActivity.onError(activity, (Throwable) object);
  }
}
