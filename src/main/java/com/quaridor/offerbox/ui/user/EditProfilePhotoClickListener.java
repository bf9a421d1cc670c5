/*
 * Adapts a View click into EditProfileActivity.showImageOptions and ignores the clicked view, the
 * same call EditProfileAvatarClickListener makes. create is the only way to construct it.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;

final class EditProfilePhotoClickListener implements View.OnClickListener {
  private final EditProfileActivity activity;

  private EditProfilePhotoClickListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EditProfileActivity activity) {
    return new EditProfilePhotoClickListener(activity);
  }

  @Override public void onClick(View p0) {
      activity.showImageOptions();
  }
}
