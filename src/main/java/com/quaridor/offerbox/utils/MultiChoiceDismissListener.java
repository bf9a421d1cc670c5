/*
 * Dismiss handler that passes the owner, the shared selections array, the captured index and the
 * dismissed dialog to PermissionRequester.onRetryDialogDismiss. Because the array is held by
 * reference, the callee sees whatever clicks wrote into it.
 */
package com.quaridor.offerbox.utils;

import android.content.DialogInterface;

final class MultiChoiceDismissListener implements DialogInterface.OnDismissListener {
  private final PermissionRequester dialogOwner;

  private final boolean[] selections;

  private final int which;

  private MultiChoiceDismissListener(PermissionRequester dialogOwner, boolean[] selections,
      int which) {
    this.dialogOwner = dialogOwner;
    this.selections = selections;
    this.which = which;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    PermissionRequester.onRetryDialogDismiss(dialogOwner, selections, which, dialog);
  }

  public static DialogInterface.OnDismissListener create(PermissionRequester dialogOwner, boolean[] selections,
      int which) {
    return new MultiChoiceDismissListener(dialogOwner, selections, which);
  }
}
