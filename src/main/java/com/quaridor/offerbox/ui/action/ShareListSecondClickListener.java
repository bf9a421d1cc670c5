/*
 * Android click listener holding one ShareListActivity; each click is passed, with the clicked
 * view, to the static ShareListActivity.handleBackClick.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class ShareListSecondClickListener implements android.view.View.OnClickListener {
  private final ShareListActivity activity;

  private ShareListSecondClickListener(ShareListActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(ShareListActivity activity) {
    return new ShareListSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    ShareListActivity.handleBackClick(activity, view);
  }
}
