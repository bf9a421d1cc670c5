/*
 * Dialog button handler that bundles a dialog owner, a shared selections array, the activity, the
 * item labels and a request index. On each click it forwards them, with the dialog and the clicked
 * button, to PermissionRequester.onRetryDialogClick.
 */
package com.quaridor.offerbox.utils;

import android.app.Activity;
import android.content.DialogInterface;

final class MultiChoiceClickListener implements DialogInterface.OnClickListener {
  private final PermissionRequester dialogOwner;

  private final boolean[] selections;

  private final Activity activity;

  private final String[] items;

  private final int which;

  private MultiChoiceClickListener(PermissionRequester dialogOwner, boolean[] selections,
      Activity activity, String[] items, int which) {
    this.dialogOwner = dialogOwner;
    this.selections = selections;
    this.activity = activity;
    this.items = items;
    this.which = which;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Two indices reach the callee. this.which is the request index captured at creation, and the
    // bare which is the button Android reports, so their order matters.
    PermissionRequester.onRetryDialogClick(dialogOwner, selections, activity, items, this.which, dialog, which);
  }

  public static DialogInterface.OnClickListener create(PermissionRequester dialogOwner, boolean[] selections,
      Activity activity, String[] items, int which) {
    return new MultiChoiceClickListener(dialogOwner, selections, activity, items, which);
  }
}
