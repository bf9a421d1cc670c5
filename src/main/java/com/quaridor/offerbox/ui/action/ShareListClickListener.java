/*
 * Android click listener holding one ShareListActivity; each click is passed, with the clicked
 * view, to the static ShareListActivity.handleRetryClick.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class ShareListClickListener implements android.view.View.OnClickListener {
  private final ShareListActivity activity;

  private ShareListClickListener(ShareListActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(ShareListActivity activity) {
    return new ShareListClickListener(activity);
  }

  @Override public void onClick(View view) {
    ShareListActivity.handleRetryClick(activity, view);
  }
}
