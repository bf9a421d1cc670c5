/*
 * An RxJava Action0 that calls EditProfileActivity.onUpdateSuccess with a boolean fixed when
 * create built it. This lets a completion callback with no arguments still carry that flag.
 */
package com.quaridor.offerbox.ui.user;

final class EditProfileSuccessAction implements rx.functions.Action0 {
  private final EditProfileActivity activity;
  private final boolean flag;

  private EditProfileSuccessAction(EditProfileActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  public static rx.functions.Action0 create(EditProfileActivity activity, boolean flag) {
    return new EditProfileSuccessAction(activity, flag);
  }

  @Override public void call() {
      activity.onUpdateSuccess(flag);
  }
}
