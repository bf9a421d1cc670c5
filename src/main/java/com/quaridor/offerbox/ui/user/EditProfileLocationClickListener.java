/*
 * Adapts a View click into EditProfileActivity.showLocationPicker and passes the clicked view
 * through. The constructor is private, so instances come only from create.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;

final class EditProfileLocationClickListener implements View.OnClickListener {
  private final EditProfileActivity activity;

  private EditProfileLocationClickListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EditProfileActivity activity) {
    return new EditProfileLocationClickListener(activity);
  }

  @Override public void onClick(View p0) {
     activity.showLocationPicker(p0);
  }
}
