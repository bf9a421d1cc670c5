package com.quaridor.offerbox.ui.home;

import rx.b.b_2;

final class MainActivityLoadErrorAction implements b_2 {
  private final MainActivity activity;

  private MainActivityLoadErrorAction(MainActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(MainActivity activity) {
    return new MainActivityLoadErrorAction(activity);
  }

  /**
   * Forwards to handleLoadError; a value that is not a Throwable throws ClassCastException.
   */
  @Override public void call(Object p1) {
    MainActivity.handleLoadError(activity, (Throwable) p1);
  }
}
