/*
 * Wraps MainActivity.handleLoadError as an RxJava Action1; every argument is cast to Throwable, so
 * a non-Throwable value throws ClassCastException before the activity sees it.
 */
package com.quaridor.offerbox.ui.home;

import rx.functions.Action1;

final class MainActivityLoadErrorAction implements Action1 {
  private final MainActivity activity;

  private MainActivityLoadErrorAction(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new MainActivityLoadErrorAction(activity);
  }

  @Override public void call(Object p1) {
    activity.handleLoadError((Throwable) p1);
  }
}
