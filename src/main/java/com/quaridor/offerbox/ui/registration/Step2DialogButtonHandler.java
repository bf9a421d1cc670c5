/*
 * Forwards a dialog button press to RegistrationStep2.handleDialogButtonClick with the dialog and
 * Android's which code, e.g. -1 (DialogInterface.BUTTON_POSITIVE) for the positive button.
 */
package com.quaridor.offerbox.ui.registration;

import android.content.DialogInterface;

final class Step2DialogButtonHandler implements DialogInterface.OnClickListener {
  private final RegistrationStep2 step;

  private Step2DialogButtonHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static DialogInterface.OnClickListener create(RegistrationStep2 step) {
    return new Step2DialogButtonHandler(step);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    step.handleDialogButtonClick(dialog, which);
  }
}
