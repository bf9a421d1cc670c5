/*
 * Dialog button handler that forwards the owner, a shared selections array and the index captured
 * at creation, with the dialog and the reported button, to
 * PermissionRequester.onSettingsDialogClick.
 */
package com.quaridor.offerbox.utils;

import android.content.DialogInterface;

final class SelectionClickListener implements DialogInterface.OnClickListener {
  private final PermissionRequester dialogOwner;

  private final boolean[] selections;

  private final int which;

  private SelectionClickListener(PermissionRequester dialogOwner, boolean[] selections,
      int which) {
    this.dialogOwner = dialogOwner;
    this.selections = selections;
    this.which = which;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // this.which is the captured index; the parameter which is the clicked button.
    PermissionRequester.onSettingsDialogClick(dialogOwner, selections, this.which, dialog, which);
  }

  public static DialogInterface.OnClickListener create(PermissionRequester dialogOwner, boolean[] selections,
      int which) {
    return new SelectionClickListener(dialogOwner, selections, which);
  }
}
