/*
 * Stateless button handler that calls the static RegistrationStep3.cancelAreaDialog with the
 * dialog and button code. It needs no step reference, so one instance is shared.
 */
package com.quaridor.offerbox.ui.registration;

import android.content.DialogInterface;

final class Step3DialogDismissHandler implements DialogInterface.OnClickListener {
  private static final Step3DialogDismissHandler INSTANCE = new Step3DialogDismissHandler();

  private Step3DialogDismissHandler() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    RegistrationStep3.cancelAreaDialog(dialog, which);
  }
}
