/*
 * Android click listener holding one ViewsListActivity; each click is passed, with the clicked
 * view, to the static ViewsListActivity.handleRetryClick.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class ViewsListClickListener implements android.view.View.OnClickListener {
  private final ViewsListActivity activity;

  private ViewsListClickListener(ViewsListActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(ViewsListActivity activity) {
    return new ViewsListClickListener(activity);
  }

  @Override public void onClick(View view) {
    ViewsListActivity.handleRetryClick(activity, view);
  }
}
