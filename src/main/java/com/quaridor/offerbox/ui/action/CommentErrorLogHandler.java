/*
 * RxJava Action1 that casts each received item to Throwable and hands it, with the captured
 * CommentActivity, to the static CommentActivity.onErrorLog.
 */
package com.quaridor.offerbox.ui.action;

final class CommentErrorLogHandler implements rx.functions.Action1 {
  private final CommentActivity activity;

  private CommentErrorLogHandler(CommentActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(CommentActivity activity) {
    return new CommentErrorLogHandler(activity);
  }

  @Override public void call(Object object) {
    CommentActivity.onErrorLog(activity, (Throwable) object);
  }
}
