/*
 * Adapts a dialog cancel event into EditUserActivity.onAreaDialogCancel and passes the cancelled
 * dialog through. The private constructor leaves create as the only way to build one.
 */
package com.quaridor.offerbox.ui.user;

import android.content.DialogInterface;

final class EditUserDialogCancelListener implements DialogInterface.OnCancelListener {
  private final EditUserActivity activity;

  private EditUserDialogCancelListener(EditUserActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnCancelListener create(EditUserActivity activity) {
    return new EditUserDialogCancelListener(activity);
  }

  @Override public void onCancel(DialogInterface p0) {
      activity.onAreaDialogCancel(p0);
  }
}
