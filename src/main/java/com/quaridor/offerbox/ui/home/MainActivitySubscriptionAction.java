package com.quaridor.offerbox.ui.home;

import rx.b_2.a_2;
import rx.f_2;

final class MainActivitySubscriptionAction implements a_2 {
  private final MainActivity activity;

  private MainActivitySubscriptionAction(MainActivity activity) {
    this.activity = activity;
  }

  public static a_2 create(MainActivity activity) {
    return new MainActivitySubscriptionAction(activity);
  }

  /**
   * Passes the value to handleSubscription; anything not an f_2 fails the cast with
   * ClassCastException.
   */
  @Override public void call(Object p1) {
    MainActivity.handleSubscription(activity, (f_2) p1);
  }
}
