/*
 * When a NetworkErrorDialog is dismissed, calls RegistrationStep3.onNetworkErrorDialogClosed, so
 * the step decides what happens next. No dialog or button details are passed on.
 */
package com.quaridor.offerbox.ui.registration;

import com.quaridor.offerbox.ui.NetworkErrorDialog;

final class Step3ProgressDismissHandler implements NetworkErrorDialog.DismissListener {
  private final RegistrationStep3 step;

  private Step3ProgressDismissHandler(RegistrationStep3 step) {
    this.step = step;
  }

  public static NetworkErrorDialog.DismissListener create(RegistrationStep3 step) {
    return new Step3ProgressDismissHandler(step);
  }

  @Override public void onDismissed() {
    step.onNetworkErrorDialogClosed();
  }
}
