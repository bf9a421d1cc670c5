/*
 * RxJava Action1 that casts each emitted item to Response and passes it, with the captured
 * CommentActivity, to the static CommentActivity.onSuccess.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.rest.Response;

final class CommentSuccessHandler implements rx.functions.Action1 {
  private final CommentActivity activity;

  private CommentSuccessHandler(CommentActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(CommentActivity activity) {
    return new CommentSuccessHandler(activity);
  }

  @Override public void call(Object object) {
    CommentActivity.onSuccess(activity, (Response) object);
  }
}
