/*
 * When a NetworkErrorDialog is dismissed, calls RegistrationStep1.finish() on the step bound at
 * creation. No dialog or button details are passed on.
 */
package com.quaridor.offerbox.ui.registration;

import com.quaridor.offerbox.ui.NetworkErrorDialog;

final class Step1FinishHandler implements NetworkErrorDialog.DismissListener {
  private final RegistrationStep1 step;

  private Step1FinishHandler(RegistrationStep1 step) {
    this.step = step;
  }

  public static NetworkErrorDialog.DismissListener create(RegistrationStep1 step) {
    return new Step1FinishHandler(step);
  }

  @Override public void onDismissed() {
    step.finish();
  }
}
