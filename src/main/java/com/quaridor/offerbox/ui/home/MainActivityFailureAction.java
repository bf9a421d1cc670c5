/*
 * Wraps MainActivity.handleFailure as an RxJava Action1 that casts each argument to Throwable and
 * hands it to the activity captured at creation.
 */
package com.quaridor.offerbox.ui.home;

import rx.functions.Action1;

final class MainActivityFailureAction implements Action1 {
  private final MainActivity activity;

  private MainActivityFailureAction(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new MainActivityFailureAction(activity);
  }

  @Override public void call(Object p1) {
    activity.handleFailure((Throwable) p1);
  }
}
