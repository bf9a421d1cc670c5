/*
 * Adapts a View click into EditProfileActivity.showDatePicker and passes the clicked view along.
 * Since the constructor is private, create is the only way to build one.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;

final class EditProfileDateClickListener implements View.OnClickListener {
  private final EditProfileActivity activity;

  private EditProfileDateClickListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EditProfileActivity activity) {
    return new EditProfileDateClickListener(activity);
  }

  @Override public void onClick(View p0) {
    activity.showDatePicker(p0);
  }
}
