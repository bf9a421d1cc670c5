/*
 * Adapts a dialog button click into EditProfileActivity.handleDialogChoice. It prepends a boolean
 * fixed at creation, so one handler can tell which of two setups created the listener.
 */
package com.quaridor.offerbox.ui.user;

import android.content.DialogInterface;

final class EditProfileDialogClickListener implements DialogInterface.OnClickListener {
  private final EditProfileActivity activity;
  /**
   * Captured once by create and passed unchanged on every click.
   */
  private final boolean flag;

  private EditProfileDialogClickListener(EditProfileActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  public static DialogInterface.OnClickListener create(EditProfileActivity activity, boolean flag) {
    return new EditProfileDialogClickListener(activity, flag);
  }

  @Override public void onClick(DialogInterface p0, int p1) {
      activity.handleDialogChoice(flag, p0, p1);
  }
}
