/*
 * Android click listener tied to one CommentActivity; each click is forwarded, with the clicked
 * view, to the static CommentActivity.onThirdClick.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class CommentThirdClickListener implements android.view.View.OnClickListener {
  private final CommentActivity activity;

  private CommentThirdClickListener(CommentActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(CommentActivity activity) {
    return new CommentThirdClickListener(activity);
  }

  @Override public void onClick(View view) {
    CommentActivity.onThirdClick(activity, view);
  }
}
