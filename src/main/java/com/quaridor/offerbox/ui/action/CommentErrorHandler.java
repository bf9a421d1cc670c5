/*
 * RxJava Action1 that casts each received item to Throwable and hands it, with the captured
 * CommentActivity, to the static CommentActivity.onError.
 */
package com.quaridor.offerbox.ui.action;

final class CommentErrorHandler implements rx.functions.Action1 {
  private final CommentActivity activity;

  private CommentErrorHandler(CommentActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(CommentActivity activity) {
    return new CommentErrorHandler(activity);
  }

  @Override public void call(Object object) {
    CommentActivity.onError(activity, (Throwable) object);
  }
}
