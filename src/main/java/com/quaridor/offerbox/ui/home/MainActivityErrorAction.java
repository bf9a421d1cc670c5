package com.quaridor.offerbox.ui.home;

import rx.b.b_2;

/**
 * Forwards each value to MainActivity.handleOfferTypesError for the activity captured at creation.
 */
final class MainActivityErrorAction implements b_2 {
  private final MainActivity activity;

  private MainActivityErrorAction(MainActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(MainActivity activity) {
    return new MainActivityErrorAction(activity);
  }

  /**
   * A value that is not a Throwable fails the cast with ClassCastException.
   */
  @Override public void call(Object p1) {
    MainActivity.handleOfferTypesError(activity, (Throwable) p1);
  }
}
