package com.quaridor.offerbox.ui.user;

/**
 * Calls EditProfileActivity.onUpdateSuccess with the flag fixed when the action was created.
 */
final class EditProfileSuccessAction implements rx.b.a_2 {
  private final EditProfileActivity activity;
  private final boolean flag;

  private EditProfileSuccessAction(EditProfileActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  public static rx.b.a_2 create(EditProfileActivity activity, boolean flag) {
    return new EditProfileSuccessAction(activity, flag);
  }

  @Override public void a() {
      EditProfileActivity.onUpdateSuccess(activity, flag);
  }
}
