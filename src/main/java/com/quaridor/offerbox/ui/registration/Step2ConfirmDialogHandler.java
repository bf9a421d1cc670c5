/*
 * Forwards a dialog button press to RegistrationStep2.handleConfirmDialogButtonClick, along with a
 * flag fixed when the handler is built and with the dialog and button code from Android.
 */
package com.quaridor.offerbox.ui.registration;

import android.content.DialogInterface;

final class Step2ConfirmDialogHandler implements DialogInterface.OnClickListener {
  private final RegistrationStep2 step;
  /**
   * Set once in the constructor and passed on every click. Two handlers for one step, one built
   * with true and one with false, can therefore send the same dialog buttons down different paths.
   */
  private final boolean dismissOnClick;

  private Step2ConfirmDialogHandler(RegistrationStep2 step, boolean dismissOnClick) {
    this.step = step;
    this.dismissOnClick = dismissOnClick;
  }

  public static DialogInterface.OnClickListener create(RegistrationStep2 step,
      boolean dismissOnClick) {
    return new Step2ConfirmDialogHandler(step, dismissOnClick);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    step.handleConfirmDialogButtonClick(dismissOnClick, dialog, which);
  }
}
