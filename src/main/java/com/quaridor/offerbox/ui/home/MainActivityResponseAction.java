/*
 * Adapts MainActivity.handleOfferTypesResponse to an RxJava Action1: each value is cast to
 * Response and passed to the activity captured at creation, and any other type throws
 * ClassCastException.
 */
package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class MainActivityResponseAction implements Action1 {
  private final MainActivity activity;

  private MainActivityResponseAction(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new MainActivityResponseAction(activity);
  }

  @Override public void call(Object p1) {
    activity.handleOfferTypesResponse((Response) p1);
  }
}
