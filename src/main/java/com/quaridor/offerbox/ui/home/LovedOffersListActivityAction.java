package com.quaridor.offerbox.ui.home;

import rx.b.a_2;

final class LovedOffersListActivityAction implements a_2 {
  private final LovedOffersListActivity activity;

  private LovedOffersListActivityAction(LovedOffersListActivity activity) {
    this.activity = activity;
  }

  public static a_2 create(LovedOffersListActivity activity) {
    return new LovedOffersListActivityAction(activity);
  }

  /**
   * Called with no argument; triggers LovedOffersListActivity.refreshOffers for the activity
   * captured at creation.
   */
  @Override public void a() {
    LovedOffersListActivity.refreshOffers(activity);
  }
}
