/*
 * RxJava Action1 that casts each emitted item to Response and passes it, with the captured
 * RedeemListActivity, to the static RedeemListActivity.onRedeemsResponse.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class RedeemListResponseHandler implements rx.functions.Action1 {
  private final RedeemListActivity activity;

  private RedeemListResponseHandler(RedeemListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(RedeemListActivity activity) {
    return new RedeemListResponseHandler(activity);
  }

  @Override public void call(Object object) {
    // A non-Response item fails this cast with a ClassCastException.
    RedeemListActivity.onRedeemsResponse(activity, (Response) object);
  }
}
