package com.quaridor.offerbox.ui.action;

final class CommentErrorLogHandler implements rx.b.b_2 {
  private final CommentActivity activity;

  private CommentErrorLogHandler(CommentActivity activity) {
    this.activity = activity;
  }

  public static rx.b.b_2 create(CommentActivity activity) {
    return new CommentErrorLogHandler(activity);
  }

  /**
   * Anything other than a Throwable throws ClassCastException before the activity is reached.
   */
  @Override public void call(Object object) {
    CommentActivity.onErrorLog(activity, (Throwable) object);
  }
}
