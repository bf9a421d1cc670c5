/*
 * Adapts a View click into a call to EditProfileActivity.showImageOptions. The clicked view is
 * ignored, and because the constructor is private, create is the only way to build one.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;

final class EditProfileAvatarClickListener implements View.OnClickListener {
  private final EditProfileActivity activity;

  private EditProfileAvatarClickListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EditProfileActivity activity) {
    return new EditProfileAvatarClickListener(activity);
  }

  @Override public void onClick(View p0) {
     activity.showImageOptions();
  }
}
