/*
 * RxJava Action1 that casts each received item to Throwable and hands it, with the captured
 * RedeemListActivity, to the static RedeemListActivity.onRedeemsError.
 */
package com.quaridor.offerbox.ui.action;

final class RedeemListErrorHandler implements rx.functions.Action1 {
  private final RedeemListActivity activity;

  private RedeemListErrorHandler(RedeemListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(RedeemListActivity activity) {
    return new RedeemListErrorHandler(activity);
  }

  @Override public void call(Object object) {
    RedeemListActivity.onRedeemsError(activity, (Throwable) object);
  }
}
