/*
 * Android click listener tied to one CommentActivity; every click on the view it is set on is
 * routed, with that view, to the static CommentActivity.onFirstClick.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class CommentClickListener2 implements android.view.View.OnClickListener {
  private final CommentActivity activity;

  private CommentClickListener2(CommentActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(CommentActivity activity) {
    return new CommentClickListener2(activity);
  }

  @Override public void onClick(View view) {
    CommentActivity.onFirstClick(activity, view);
  }
}
