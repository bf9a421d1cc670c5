/*
 * Parameterless RxJava Action0 that, whenever invoked, calls the static CommentActivity.onReload
 * with the activity captured at creation.
 */
package com.quaridor.offerbox.ui.action;

final class CommentReloadAction implements rx.functions.Action0 {
  private final CommentActivity activity;

  private CommentReloadAction(CommentActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action0 create(CommentActivity activity) {
    return new CommentReloadAction(activity);
  }

  @Override public void call() {
    CommentActivity.onReload(activity);
  }
}
