/*
 * Android click listener holding one RedeemInfoActivity; every click on the view it is attached to
 * is passed, with that view, to the static RedeemInfoActivity.onBackClicked.
 */
package com.quaridor.offerbox.ui.action;

import android.view.View;

final class RedeemInfoClickListener implements android.view.View.OnClickListener {
  private final RedeemInfoActivity activity;

  private RedeemInfoClickListener(RedeemInfoActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(RedeemInfoActivity activity) {
    return new RedeemInfoClickListener(activity);
  }

  @Override public void onClick(View view) {
    RedeemInfoActivity.onBackClicked(activity, view);
  }
}
