/*
 * Wraps a CommentActivity as an RxJava Action1 that casts each emitted item to Boolean and passes
 * it, with that activity, to the static CommentActivity.onResult.
 */
package com.quaridor.offerbox.ui.action;

final class CommentBooleanHandler implements rx.functions.Action1 {
  private final CommentActivity activity;

  private CommentBooleanHandler(CommentActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(CommentActivity activity) {
    return new CommentBooleanHandler(activity);
  }

  @Override public void call(Object object) {
    // An item that is not a Boolean fails this cast with a ClassCastException.
    CommentActivity.onResult(activity, (Boolean) object);
  }
}
