/*
 * RxJava Action1 that binds an error to a specific Comment. It captures a CommentActivity and a
 * Comment at creation, and on each call passes both, with the item cast to Throwable, to the
 * static CommentActivity.onErrorWithComment.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.model.Comment;

final class CommentErrorWithCommentHandler implements rx.functions.Action1 {
  private final CommentActivity activity;

  private final Comment comment;

  private CommentErrorWithCommentHandler(CommentActivity activity, Comment comment) {
    this.activity = activity;
    this.comment = comment;
  }

  public static rx.functions.Action1 create(CommentActivity activity, Comment comment) {
    return new CommentErrorWithCommentHandler(activity, comment);
  }

  @Override public void call(Object object) {
    CommentActivity.onErrorWithComment(activity, comment, (Throwable) object);
  }
}
