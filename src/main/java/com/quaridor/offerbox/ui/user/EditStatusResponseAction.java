/*
 * Rx success callback that casts each emitted value to Response and hands it to
 * EditStatusActivity.updateCompleted; a value of another type throws ClassCastException before the
 * activity sees it.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class EditStatusResponseAction implements Action1<Object> {
  private final EditStatusActivity activity;

  private EditStatusResponseAction(EditStatusActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.updateCompleted((Response) value);
  }

  public static Action1<Object> create(EditStatusActivity activity) {
    return new EditStatusResponseAction(activity);
  }
}
