/*
 * Rx error callback that shows the localized message of the received Throwable through
 * EditStatusActivity.showMessage.
 */
package com.quaridor.offerbox.ui.user;

import rx.functions.Action1;

final class EditStatusErrorAction implements Action1<Object> {
  private final EditStatusActivity activity;

  private EditStatusErrorAction(EditStatusActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    // The value must be a Throwable; any other type throws ClassCastException here.
    activity.showMessage(((Throwable) value).getLocalizedMessage());
  }

  public static Action1<Object> create(EditStatusActivity activity) {
    return new EditStatusErrorAction(activity);
  }
}
