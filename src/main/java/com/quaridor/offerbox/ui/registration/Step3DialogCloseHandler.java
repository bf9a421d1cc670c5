/*
 * Stateless button handler that calls the static RegistrationStep3.cancelBusinessTypeDialog with
 * the dialog and button code. It needs no step reference, so one instance is shared.
 */
package com.quaridor.offerbox.ui.registration;

import android.content.DialogInterface;

final class Step3DialogCloseHandler implements DialogInterface.OnClickListener {
  private static final Step3DialogCloseHandler INSTANCE = new Step3DialogCloseHandler();

  private Step3DialogCloseHandler() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    RegistrationStep3.cancelBusinessTypeDialog(dialog, which);
  }
}
