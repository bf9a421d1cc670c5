package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.rest.Response;

import rx.b.b_2;

final class MainActivityResponseAction implements b_2 {
  private final MainActivity activity;

  private MainActivityResponseAction(MainActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(MainActivity activity) {
    return new MainActivityResponseAction(activity);
  }

  /**
   * Forwards the value to handleOfferTypesResponse; a value that is not a Response throws
   * ClassCastException here.
   */
  @Override public void call(Object p1) {
    MainActivity.handleOfferTypesResponse(activity, (Response) p1);
  }
}
