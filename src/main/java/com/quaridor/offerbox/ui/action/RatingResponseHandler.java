/*
 * RxJava Action1 that casts each emitted item to Response and passes it, with the captured
 * RatingActivity, to the static RatingActivity.onResponse.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class RatingResponseHandler implements rx.functions.Action1 {
  private final RatingActivity activity;

  private RatingResponseHandler(RatingActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(RatingActivity activity) {
    return new RatingResponseHandler(activity);
  }

  @Override public void call(Object object) {
    RatingActivity.onResponse(activity, (Response) object);
  }
}
