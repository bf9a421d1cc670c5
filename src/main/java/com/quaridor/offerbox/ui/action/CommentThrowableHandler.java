package com.quaridor.offerbox.ui.action;

final class CommentThrowableHandler implements rx.b.b_2 {
  private final CommentActivity activity;

  private CommentThrowableHandler(CommentActivity activity) {
    this.activity = activity;
  }

  public static rx.b.b_2 create(CommentActivity activity) {
    return new CommentThrowableHandler(activity);
  }

  /**
   * Anything other than a Throwable throws ClassCastException before the activity is reached.
   */
  @Override public void call(Object object) {
    CommentActivity.onThrowable(activity, (Throwable) object);
  }
}
