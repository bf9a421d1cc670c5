package com.quaridor.offerbox.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;

final class LovedOffersListActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final LovedOffersListActivity activity;

  private LovedOffersListActivityRefreshListener(LovedOffersListActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(LovedOffersListActivity activity) {
    return new LovedOffersListActivityRefreshListener(activity);
  }

  /**
   * A swipe-to-refresh gesture only calls loadLovedOffers on the activity; the listener holds no
   * other state or logic.
   */
  @Override public void onRefresh() {
    activity.loadLovedOffers();
  }
}
