/*
 * Wraps RegistrationStep2.hideLoading() as an RxJava Action0. Each call() runs it on the step
 * bound at creation.
 */
package com.quaridor.offerbox.ui.registration;

import rx.functions.Action0;

final class Step2ReloadHandler implements Action0 {
  private final RegistrationStep2 step;

  private Step2ReloadHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static Action0 create(RegistrationStep2 step) {
    return new Step2ReloadHandler(step);
  }

  @Override public void call() {
    step.hideLoading();
  }
}
