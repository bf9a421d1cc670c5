/*
 * Adapts a View click into EditProfileActivity.showNameEditor and discards the clicked view. The
 * constructor is private, so create is the only way to build one.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;

final class EditProfileClickListener implements View.OnClickListener {
  private final EditProfileActivity activity;

  private EditProfileClickListener(EditProfileActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(EditProfileActivity activity) {
    return new EditProfileClickListener(activity);
  }

  @Override public void onClick(View p0) {
      activity.showNameEditor();
  }
}
