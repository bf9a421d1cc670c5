package com.quaridor.offerbox.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;

final class MainActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final MainActivity activity;

  private MainActivityRefreshListener(MainActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(MainActivity activity) {
    return new MainActivityRefreshListener(activity);
  }

  /**
   * Swipe-to-refresh on this screen runs loadOfferTypes on the activity and nothing else.
   */
  @Override public void onRefresh() {
    activity.loadOfferTypes();
  }
}
