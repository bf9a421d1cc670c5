/*
 * Android click listener holding one RedeemListActivity; every click on the view it is attached to
 * is passed, with that view, to the static RedeemListActivity.onBackClicked.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class RedeemListSecondClickListener implements android.view.View.OnClickListener {
  private final RedeemListActivity activity;

  private RedeemListSecondClickListener(RedeemListActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(RedeemListActivity activity) {
    return new RedeemListSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    RedeemListActivity.onBackClicked(activity, view);
  }
}
