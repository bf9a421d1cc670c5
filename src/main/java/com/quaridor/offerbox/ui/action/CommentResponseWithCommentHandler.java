/*
 * RxJava Action1 that pairs each Response with a fixed Comment. It stores a CommentActivity and a
 * Comment at creation, and on every call passes both, with the item cast to Response, to the
 * static CommentActivity.onResponseWithComment.
 */
package com.quaridor.offerbox.ui.action;

import com.quaridor.offerbox.provider.model.Comment;
import com.quaridor.offerbox.provider.rest.Response;

final class CommentResponseWithCommentHandler implements rx.functions.Action1 {
  private final CommentActivity activity;

  /**
   * Set once in the constructor; every call of this handler reports this same comment.
   */
  private final Comment comment;

  private CommentResponseWithCommentHandler(CommentActivity activity, Comment comment) {
    this.activity = activity;
    this.comment = comment;
  }

  public static rx.functions.Action1 create(CommentActivity activity, Comment comment) {
    return new CommentResponseWithCommentHandler(activity, comment);
  }

  @Override public void call(Object object) {
    CommentActivity.onResponseWithComment(activity, comment, (Response) object);
  }
}
