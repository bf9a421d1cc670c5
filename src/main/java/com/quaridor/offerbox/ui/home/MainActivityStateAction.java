package com.quaridor.offerbox.ui.home;

import rx.Observable;
import rx.Subscriber;

final class MainActivityStateAction implements Observable.OnSubscribe {
  private final MainActivity activity;

  private MainActivityStateAction(MainActivity activity) {
    this.activity = activity;
  }

  public static Observable.OnSubscribe create(MainActivity activity) {
    return new MainActivityStateAction(activity);
  }

  /**
   * Passes the value to MainActivity.handleState; anything not an Subscriber fails the cast with
   * ClassCastException.
   */
  @Override public void call(Object p1) {
    activity.handleState((Subscriber) p1);
  }
}
