/*
 * Forwards a dialog's show event to BasicInfoActivity.handleDialogShow. It passes the bound
 * activity, a stored AlertDialog and AutoCompleteTextView, and the DialogInterface that fired.
 */
package com.quaridor.offerbox.ui.login;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

final class DialogShowListener implements DialogInterface.OnShowListener
{
  private final BasicInfoActivity activity;

  private final android.support.v7.app.AlertDialog dialog;

  private final AutoCompleteTextView view;

  private DialogShowListener(BasicInfoActivity activity, android.support.v7.app.AlertDialog dialog,
      AutoCompleteTextView view)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.view = view;
  }

  public static DialogInterface.OnShowListener create(BasicInfoActivity activity,
      android.support.v7.app.AlertDialog dialog,
      AutoCompleteTextView view)
  {
    return new DialogShowListener(activity, dialog, view);
  }

  @Override
  public void onShow(DialogInterface dialog)
  {
    // this.dialog is the stored AlertDialog and dialog is the interface that fired; both reach the
    // handler, with the stored one first.
    BasicInfoActivity.handleDialogShow(activity, this.dialog, view, dialog);
  }
}
