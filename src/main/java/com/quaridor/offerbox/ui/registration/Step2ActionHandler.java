/*
 * Wraps RegistrationStep2.handleAction() as a no-argument RxJava Action0. Each call() runs it once
 * on the step bound at creation.
 */
package com.quaridor.offerbox.ui.registration;

import rx.functions.Action0;

final class Step2ActionHandler implements Action0 {
  private final RegistrationStep2 step;

  private Step2ActionHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static Action0 create(RegistrationStep2 step) {
    return new Step2ActionHandler(step);
  }

  @Override public void call() {
    step.handleAction();
  }
}
