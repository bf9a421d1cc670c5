package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.rest.Response;

import rx.b.b_2;

final class LovedOffersListActivityResponseAction implements b_2 {
  private final LovedOffersListActivity activity;

  private LovedOffersListActivityResponseAction(LovedOffersListActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(LovedOffersListActivity activity) {
    return new LovedOffersListActivityResponseAction(activity);
  }

  /**
   * Each value goes to handleOffersResponse for the captured activity; a value that is not a
   * Response throws ClassCastException.
   */
  @Override public void call(Object p1) {
    LovedOffersListActivity.handleOffersResponse(activity, (Response) p1);
  }
}
