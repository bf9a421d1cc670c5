package com.quaridor.offerbox.ui.home;

import android.view.View;

final class LovedOffersListActivityClickListener implements View.OnClickListener {
  private final LovedOffersListActivity activity;

  private LovedOffersListActivityClickListener(LovedOffersListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LovedOffersListActivity activity) {
    return new LovedOffersListActivityClickListener(activity);
  }

  /**
   * Every click, on whichever view this is attached to, reloads the list through
   * loadLovedOffers.
   */
  @Override public void onClick(View p1) {
    activity.loadLovedOffers();
  }
}
