package com.quaridor.offerbox.ui.home;

import rx.functions.Action1;

final class LovedOffersListActivityErrorAction implements Action1 {
  private final LovedOffersListActivity activity;

  private LovedOffersListActivityErrorAction(LovedOffersListActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LovedOffersListActivity activity) {
    return new LovedOffersListActivityErrorAction(activity);
  }

  /**
   * Each value goes to onLovedOffersError for the captured activity; a non-Throwable value throws
   * ClassCastException.
   */
  @Override public void call(Object p1) {
    activity.onLovedOffersError((Throwable) p1);
  }
}
