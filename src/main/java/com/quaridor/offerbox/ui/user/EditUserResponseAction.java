/*
 * An RxJava Action1 that casts each emitted object to Response and forwards it to
 * EditUserActivity.onUpdateResponse. Any other emitted type fails with ClassCastException.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.rest.Response;

final class EditUserResponseAction implements rx.functions.Action1 {
  private final EditUserActivity activity;

  private EditUserResponseAction(EditUserActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditUserActivity activity) {
    return new EditUserResponseAction(activity);
  }

  @Override public void call(Object p0) {
      activity.onUpdateResponse((Response) p0);
  }
}
