/*
 * Rx error callback that casts the received value to Throwable and passes it to
 * EditUserActivity.error; a value that is not a Throwable throws ClassCastException.
 */
package com.quaridor.offerbox.ui.user;

import rx.functions.Action1;

final class EditUserErrorAction implements Action1<Object> {
  private final EditUserActivity activity;

  private EditUserErrorAction(EditUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.error((Throwable) value);
  }

  public static Action1<Object> create(EditUserActivity activity) {
    return new EditUserErrorAction(activity);
  }
}
