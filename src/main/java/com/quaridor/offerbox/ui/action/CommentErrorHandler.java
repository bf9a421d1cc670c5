package com.quaridor.offerbox.ui.action;

final class CommentErrorHandler implements rx.b.b_2 {
  private final CommentActivity activity;

  private CommentErrorHandler(CommentActivity activity) {
    this.activity = activity;
  }

  public static rx.b.b_2 create(CommentActivity activity) {
    return new CommentErrorHandler(activity);
  }

  /**
   * A non-Throwable argument fails the cast before the activity is reached.
   */
  @Override public void call(Object object) {
    CommentActivity.onError(activity, (Throwable) object);
  }
}
