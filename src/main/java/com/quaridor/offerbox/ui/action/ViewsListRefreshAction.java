package com.quaridor.offerbox.ui.action;

final class ViewsListRefreshAction implements rx.b.a_2 {
  private final ViewsListActivity activity;

  private ViewsListRefreshAction(ViewsListActivity activity) {
    this.activity = activity;
  }

  public static rx.b.a_2 create(ViewsListActivity activity) {
    return new ViewsListRefreshAction(activity);
  }

  /**
   * Carries no data; it supplies only the activity captured at creation.
   */
  @Override public void a() {
    ViewsListActivity.onRefresh(activity);
  }
}
