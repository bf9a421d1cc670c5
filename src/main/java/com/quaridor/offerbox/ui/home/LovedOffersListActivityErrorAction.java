package com.quaridor.offerbox.ui.home;

import rx.b.b_2;

final class LovedOffersListActivityErrorAction implements b_2 {
  private final LovedOffersListActivity activity;

  private LovedOffersListActivityErrorAction(LovedOffersListActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(LovedOffersListActivity activity) {
    return new LovedOffersListActivityErrorAction(activity);
  }

  /**
   * Each value goes to handleOffersError for the captured activity; a non-Throwable value throws
   * ClassCastException.
   */
  @Override public void call(Object p1) {
    LovedOffersListActivity.handleOffersError(activity, (Throwable) p1);
  }
}
