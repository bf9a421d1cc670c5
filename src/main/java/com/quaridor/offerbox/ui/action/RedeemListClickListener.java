/*
 * Android click listener holding one RedeemListActivity; every click on the view it is attached to
 * is passed, with that view, to the static RedeemListActivity.onRetryClicked.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class RedeemListClickListener implements android.view.View.OnClickListener {
  private final RedeemListActivity activity;

  private RedeemListClickListener(RedeemListActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(RedeemListActivity activity) {
    return new RedeemListClickListener(activity);
  }

  @Override public void onClick(View view) {
    RedeemListActivity.onRetryClicked(activity, view);
  }
}
