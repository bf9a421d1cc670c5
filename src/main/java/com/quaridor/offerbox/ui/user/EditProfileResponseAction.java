/*
 * An RxJava Action1 that casts each emitted object to Response and passes it to
 * EditProfileActivity.onUploadResponse. A non-Response emission fails with ClassCastException at
 * the cast.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.rest.Response;

final class EditProfileResponseAction implements rx.functions.Action1 {
  private final EditProfileActivity activity;

  private EditProfileResponseAction(EditProfileActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditProfileActivity activity) {
    return new EditProfileResponseAction(activity);
  }

  @Override public void call(Object p0) {
    activity.onUploadResponse((Response) p0);
  }
}
