package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class RatingResponseHandler implements rx.b.b_2 {
  private final RatingActivity activity;

  private RatingResponseHandler(RatingActivity activity) {
    this.activity = activity;
  }

  public static rx.b.b_2 create(RatingActivity activity) {
    return new RatingResponseHandler(activity);
  }

  /**
   * A null argument passes the cast, but any non-Response object throws ClassCastException here.
   */
  @Override public void call(Object object) {
    RatingActivity.onResponse(activity, (Response) object);
  }
}
