/*
 * Forwards a dialog's cancel event to BasicInfoActivity.handleDialogCancel, along with the
 * activity bound at create, passing the cancelled DialogInterface unchanged.
 */
package com.quaridor.offerbox.ui.login;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener
{
  private final BasicInfoActivity activity;

  private DialogCancelListener(BasicInfoActivity activity)
  {
    this.activity = activity;
  }

  public static DialogInterface.OnCancelListener create(BasicInfoActivity activity)
  {
    return new DialogCancelListener(activity);
  }

  @Override
  public void onCancel(DialogInterface dialog)
  {
    BasicInfoActivity.handleDialogCancel(activity, dialog);
  }
}
