/*
 * Dialog click listener that captures a CommentActivity and a Comment. On each click the static
 * CommentActivity.onDialogClick receives both, together with the dialog and the which value that
 * identifies what was pressed.
 */
package com.quaridor.offerbox.ui.action;

import android.content.DialogInterface;

import com.quaridor.offerbox.provider.model.Comment;

final class CommentDialogClickListener implements android.content.DialogInterface.OnClickListener {
  private final CommentActivity activity;

  /**
   * Fixed at creation, so each listener always reports the comment it was built with.
   */
  private final Comment comment;

  private CommentDialogClickListener(CommentActivity activity, Comment comment) {
    this.activity = activity;
    this.comment = comment;
  }

  public static android.content.DialogInterface.OnClickListener create(CommentActivity activity, 
      Comment comment) {
    return new CommentDialogClickListener(activity, comment);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    CommentActivity.onDialogClick(activity, comment, dialog, which);
  }
}
