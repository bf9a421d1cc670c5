package com.quaridor.offerbox.ui.action;

final class ShareListRefreshAction implements rx.b.a_2 {
  private final ShareListActivity activity;

  private ShareListRefreshAction(ShareListActivity activity) {
    this.activity = activity;
  }

  public static rx.b.a_2 create(ShareListActivity activity) {
    return new ShareListRefreshAction(activity);
  }

  /**
   * Carries no data; it supplies only the activity captured at creation.
   */
  @Override public void a() {
    ShareListActivity.onRefresh(activity);
  }
}
