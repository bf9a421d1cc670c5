/*
 * When a dialog is shown, calls RegistrationStep3.onAreaDialogShown with the AlertDialog and
 * AutoCompleteTextView captured at creation, plus the DialogInterface that Android passes to
 * onShow.
 */
package com.quaridor.offerbox.ui.registration;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.AutoCompleteTextView;

final class Step3ShowDialogHandler implements DialogInterface.OnShowListener {
  private final RegistrationStep3 step;
  private final AlertDialog dialog;
  private final AutoCompleteTextView editText;

  private Step3ShowDialogHandler(RegistrationStep3 step, AlertDialog dialog,
      AutoCompleteTextView editText) {
    this.step = step;
    this.dialog = dialog;
    this.editText = editText;
  }

  /**
   * The dialog and editText must already exist when this is built, because they are stored in
   * final fields and cannot be replaced before onShow runs.
   */
  public static DialogInterface.OnShowListener create(RegistrationStep3 step,
      AlertDialog dialog, AutoCompleteTextView editText) {
    return new Step3ShowDialogHandler(step, dialog, editText);
  }

  @Override public void onShow(DialogInterface di) {
    step.onAreaDialogShown(dialog, editText, di);
  }
}
