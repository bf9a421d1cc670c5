/*
 * When a NetworkErrorDialog is dismissed, calls RegistrationStep2.finish() on the step bound at
 * creation. No dialog or button details are passed on.
 */
package com.quaridor.offerbox.ui.registration;

import com.quaridor.offerbox.ui.NetworkErrorDialog;

final class Step2FinishHandler implements NetworkErrorDialog.DismissListener {
  private final RegistrationStep2 step;

  private Step2FinishHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static NetworkErrorDialog.DismissListener create(RegistrationStep2 step) {
    return new Step2FinishHandler(step);
  }

  @Override public void onDismissed() {
    step.finish();
  }
}
