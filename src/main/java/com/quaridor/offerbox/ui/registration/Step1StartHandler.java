/*
 * Wraps RegistrationStep1.startLoading() as an RxJava Action0, so it can be passed wherever a
 * no-argument callback is expected.
 */
package com.quaridor.offerbox.ui.registration;

import rx.functions.Action0;

final class Step1StartHandler implements Action0 {
  private final RegistrationStep1 step;

  private Step1StartHandler(RegistrationStep1 step) {
    this.step = step;
  }

  public static Action0 create(RegistrationStep1 step) {
    return new Step1StartHandler(step);
  }

  @Override public void call() {
    step.startLoading();
  }
}
