package com.quaridor.offerbox.ui.action;

final class RedeemListRefreshAction implements rx.b.a_2 {
  private final RedeemListActivity activity;

  private RedeemListRefreshAction(RedeemListActivity activity) {
    this.activity = activity;
  }

  public static rx.b.a_2 create(RedeemListActivity activity) {
    return new RedeemListRefreshAction(activity);
  }

  /**
   * Carries no data; it supplies only the activity captured at creation.
   */
  @Override public void a() {
    RedeemListActivity.onRefresh(activity);
  }
}
