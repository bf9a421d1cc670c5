/*
 * Adapts a View click into EditProfileActivity.showBusinessPicker and passes the clicked view
 * along. The private constructor leaves create as the only way to obtain an instance.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;

final class EditProfileBusinessClickListener implements View.OnClickListener {
  private final EditProfileActivity activity;

  private EditProfileBusinessClickListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EditProfileActivity activity) {
    return new EditProfileBusinessClickListener(activity);
  }

  @Override public void onClick(View p0) {
      activity.showBusinessPicker(p0);
  }
}
