/*
 * Wraps a RatingActivity as an RxJava Action1 that casts each emitted item to Boolean and passes
 * it, with that activity, to the static RatingActivity.onResult.
 */
package com.quaridor.offerbox.ui.action;

final class RatingBooleanHandler implements rx.functions.Action1 {
  private final RatingActivity activity;

  private RatingBooleanHandler(RatingActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(RatingActivity activity) {
    return new RatingBooleanHandler(activity);
  }

  @Override public void call(Object object) {
    RatingActivity.onResult(activity, (Boolean) object);
  }
}
