package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class MainActivityContentAction implements Action1 {
  private final MainActivity activity;

  private MainActivityContentAction(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new MainActivityContentAction(activity);
  }

  @Override public void call(Object p1) {
    // Forwards the value to handleBannersResponse; a value that is not a Response throws
    // ClassCastException.
    activity.handleBannersResponse((Response) p1);
  }
}
