package com.quaridor.offerbox.ui.home;

import rx.b.b_2;

final class MainActivityFailureAction implements b_2 {
  private final MainActivity activity;

  private MainActivityFailureAction(MainActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(MainActivity activity) {
    return new MainActivityFailureAction(activity);
  }

  @Override public void call(Object p1) {
    // Forwards to handleFailure for the captured activity; a non-Throwable value throws
    // ClassCastException.
    MainActivity.handleFailure(activity, (Throwable) p1);
  }
}
