/*
 * Adapts a dialog's show event into EditUserActivity.onAreaDialogShow. It bundles the AlertDialog
 * and AutoCompleteTextView captured at creation with the DialogInterface that the framework
 * supplies when the dialog appears.
 */
package com.quaridor.offerbox.ui.user;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

final class EditUserDialogShowListener implements DialogInterface.OnShowListener {
  private final EditUserActivity activity;
  private final android.support.v7.app.AlertDialog dialog;
  private final AutoCompleteTextView autoCompleteView;

  private EditUserDialogShowListener(final EditUserActivity activity,
      final android.support.v7.app.AlertDialog dialog,
      final AutoCompleteTextView autoCompleteView) {
    this.activity = activity;
    this.dialog = dialog;
    this.autoCompleteView = autoCompleteView;
  }

  public static DialogInterface.OnShowListener create(final EditUserActivity activity,
      final android.support.v7.app.AlertDialog dialog,
      final AutoCompleteTextView autoCompleteView) {
    return new EditUserDialogShowListener(activity, dialog, autoCompleteView);
  }

  @Override public void onShow(final DialogInterface dialogInterface) {
    // Passes both references: the captured dialog keeps the support AlertDialog type, while the
    // callback only receives the plain interface.
    activity.onAreaDialogShow(dialog, autoCompleteView, dialogInterface);
  }
}
