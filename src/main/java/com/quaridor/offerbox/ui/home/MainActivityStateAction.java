package com.quaridor.offerbox.ui.home;

import rx.b_2;
import rx.f_2;

final class MainActivityStateAction implements b_2.a_2 {
  private final MainActivity activity;

  private MainActivityStateAction(MainActivity activity) {
    this.activity = activity;
  }

  public static b_2.a_2 create(MainActivity activity) {
    return new MainActivityStateAction(activity);
  }

  /**
   * Passes the value to MainActivity.handleState; anything not an f_2 fails the cast with
   * ClassCastException.
   */
  @Override public void call(Object p1) {
    MainActivity.handleState(activity, (f_2) p1);
  }
}
