/*
 * Reports a cancelled dialog, for example one closed by the back key, to
 * RegistrationStep3.onAreaDialogCancelled, passing the dialog that was cancelled.
 */
package com.quaridor.offerbox.ui.registration;

import android.content.DialogInterface;

final class Step3CancelHandler implements DialogInterface.OnCancelListener {
  private final RegistrationStep3 step;

  private Step3CancelHandler(RegistrationStep3 step) {
    this.step = step;
  }

  public static DialogInterface.OnCancelListener create(RegistrationStep3 step) {
    return new Step3CancelHandler(step);
  }

  @Override public void onCancel(DialogInterface dialog) {
    step.onAreaDialogCancelled(dialog);
  }
}
