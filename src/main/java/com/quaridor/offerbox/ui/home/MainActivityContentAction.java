package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.rest.Response;

import rx.b.b_2;

final class MainActivityContentAction implements b_2 {
  private final MainActivity activity;

  private MainActivityContentAction(MainActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(MainActivity activity) {
    return new MainActivityContentAction(activity);
  }

  @Override public void call(Object p1) {
    // Forwards the value to handleContent; a value that is not a Response throws
    // ClassCastException.
    MainActivity.handleContent(activity, (Response) p1);
  }
}
