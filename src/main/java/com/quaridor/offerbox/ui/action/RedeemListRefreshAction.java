/*
 * Parameterless RxJava Action0 that, whenever invoked, calls the static
 * RedeemListActivity.onRedeemsTerminated with the activity captured at creation.
 */
package com.quaridor.offerbox.ui.action;

final class RedeemListRefreshAction implements rx.functions.Action0 {
  private final RedeemListActivity activity;

  private RedeemListRefreshAction(RedeemListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action0 create(RedeemListActivity activity) {
    return new RedeemListRefreshAction(activity);
  }

  @Override public void call() {
    RedeemListActivity.onRedeemsTerminated(activity);
  }
}
