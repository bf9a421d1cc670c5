package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class LovedOffersListActivityResponseAction implements Action1 {
  private final LovedOffersListActivity activity;

  private LovedOffersListActivityResponseAction(LovedOffersListActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LovedOffersListActivity activity) {
    return new LovedOffersListActivityResponseAction(activity);
  }

  /**
   * Each value goes to onLovedOffersLoaded for the captured activity; a value that is not a
   * Response throws ClassCastException.
   */
  @Override public void call(Object p1) {
    activity.onLovedOffersLoaded((Response) p1);
  }
}
