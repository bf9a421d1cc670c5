/*
 * Android click listener tied to one CommentActivity; each click is forwarded, with the clicked
 * view, to the static CommentActivity.onFourthClick.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class CommentFourthClickListener implements android.view.View.OnClickListener {
  private final CommentActivity activity;

  private CommentFourthClickListener(CommentActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(CommentActivity activity) {
    return new CommentFourthClickListener(activity);
  }

  @Override public void onClick(View view) {
    CommentActivity.onFourthClick(activity, view);
  }
}
