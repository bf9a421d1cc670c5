/*
 * Binds one User to MainActivity.handleUploadResponse as an RxJava Action1: each value is cast to
 * Response and passed along with the User fixed at creation, and a non-Response value throws
 * ClassCastException.
 */
package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class MainActivityUserAction implements Action1 {
  private final MainActivity activity;

  private final User user;

  private MainActivityUserAction(MainActivity activity, User user) {
    this.activity = activity;
    this.user = user;
  }

  public static Action1 create(MainActivity activity, User user) {
    return new MainActivityUserAction(activity, user);
  }

  @Override public void call(Object p1) {
    activity.handleUploadResponse((Response) p1, user);
  }
}
