package com.quaridor.offerbox.ui.home;

import rx.functions.Action0;

final class LovedOffersListActivityAction implements Action0 {
  private final LovedOffersListActivity activity;

  private LovedOffersListActivityAction(LovedOffersListActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(LovedOffersListActivity activity) {
    return new LovedOffersListActivityAction(activity);
  }

  /**
   * Called with no argument; triggers onLovedOffersFinished on the activity
   * captured at creation.
   */
  @Override public void call() {
    activity.onLovedOffersFinished();
  }
}
