/*
 * An RxJava Action1 that casts the emitted object to Throwable and passes it to
 * EditProfileActivity.onUpdateError. An emission of any other type fails with ClassCastException.
 */
package com.quaridor.offerbox.ui.user;

final class EditProfileErrorAction implements rx.functions.Action1 {
  private final EditProfileActivity activity;

  private EditProfileErrorAction(EditProfileActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(EditProfileActivity activity) {
    return new EditProfileErrorAction(activity);
  }

  @Override public void call(Object p0) {
      activity.onUpdateError((Throwable) p0);
  }
}
