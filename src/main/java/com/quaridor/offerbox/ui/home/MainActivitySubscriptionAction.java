package com.quaridor.offerbox.ui.home;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

final class MainActivitySubscriptionAction implements OnSubscribe {
  private final MainActivity activity;

  private MainActivitySubscriptionAction(MainActivity activity) {
    this.activity = activity;
  }

  public static OnSubscribe create(MainActivity activity) {
    return new MainActivitySubscriptionAction(activity);
  }

  /**
   * Passes the value to handleSubscription; anything not an Subscriber fails the cast with
   * ClassCastException.
   */
  @Override public void call(Object p1) {
    activity.handleSubscription((Subscriber) p1);
  }
}
