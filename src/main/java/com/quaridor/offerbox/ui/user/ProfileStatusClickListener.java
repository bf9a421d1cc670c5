/*
 * Adapts a View click into ProfileStatusActivity.onStatusClicked and passes the clicked view
 * through. create is the only way to build one, since the constructor is private.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;

final class ProfileStatusClickListener implements View.OnClickListener {
  private final ProfileStatusActivity activity;

  private ProfileStatusClickListener(ProfileStatusActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ProfileStatusActivity activity) {
    return new ProfileStatusClickListener(activity);
  }

  @Override public void onClick(View p0) {
      activity.onStatusClicked(p0);
  }
}
