/*
 * Dismiss handler that forwards the owner, the shared selections array, the captured index and the
 * dismissed dialog to PermissionRequester.onSettingsDialogDismiss.
 */
package com.quaridor.offerbox.utils;

import android.content.DialogInterface;

final class SelectionDismissListener implements DialogInterface.OnDismissListener {
  private final PermissionRequester dialogOwner;

  private final boolean[] selections;

  /**
   * Fixed at creation, so a listener built for one request index always reports that index.
   */
  private final int which;

  private SelectionDismissListener(PermissionRequester dialogOwner, boolean[] selections,
      int which) {
    this.dialogOwner = dialogOwner;
    this.selections = selections;
    this.which = which;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    PermissionRequester.onSettingsDialogDismiss(dialogOwner, selections, which, dialog);
  }

  public static DialogInterface.OnDismissListener create(PermissionRequester dialogOwner, boolean[] selections,
      int which) {
    return new SelectionDismissListener(dialogOwner, selections, which);
  }
}
