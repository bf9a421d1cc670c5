/*
 * Android click listener holding one ViewsListActivity; each click is passed, with the clicked
 * view, to the static ViewsListActivity.handleBackClick.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class ViewsListSecondClickListener implements android.view.View.OnClickListener {
  private final ViewsListActivity activity;

  private ViewsListSecondClickListener(ViewsListActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(ViewsListActivity activity) {
    return new ViewsListSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    ViewsListActivity.handleBackClick(activity, view);
  }
}
