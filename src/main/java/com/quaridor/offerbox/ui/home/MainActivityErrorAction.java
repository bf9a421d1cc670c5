/*
 * Wraps MainActivity.handleOfferTypesError as an RxJava Action1; each argument is cast to
 * Throwable, so any other value throws ClassCastException.
 */
package com.quaridor.offerbox.ui.home;

import rx.functions.Action1;

final class MainActivityErrorAction implements Action1 {
  private final MainActivity activity;

  private MainActivityErrorAction(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new MainActivityErrorAction(activity);
  }

  @Override public void call(Object p1) {
    activity.handleOfferTypesError((Throwable) p1);
  }
}
