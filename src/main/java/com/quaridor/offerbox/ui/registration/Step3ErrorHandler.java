/*
 * RxJava error callback that casts the emitted value to Throwable and passes it to
 * RegistrationStep3.onZonesLoadFailed. Any other type throws ClassCastException.
 */
package com.quaridor.offerbox.ui.registration;

import rx.functions.Action1;

final class Step3ErrorHandler implements Action1 {
  private final RegistrationStep3 step;

  private Step3ErrorHandler(RegistrationStep3 step) {
    this.step = step;
  }

  public static Action1 create(RegistrationStep3 step) {
    return new Step3ErrorHandler(step);
  }

  @Override public void call(Object arg) {
    step.onZonesLoadFailed((Throwable) arg);
  }
}
