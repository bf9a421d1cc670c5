/*
 * Raw RxJava Action1 that shows an error's localized message through
 * RegistrationStep2.showMessage.
 */
package com.quaridor.offerbox.ui.registration;

import rx.functions.Action1;

final class Step2ErrorHandler implements Action1 {
  private final RegistrationStep2 step;

  private Step2ErrorHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static Action1 create(RegistrationStep2 step) {
    return new Step2ErrorHandler(step);
  }

  @Override public void call(Object arg) {
    // arg must be a Throwable, or the cast throws ClassCastException. A null arg throws
    // NullPointerException, and a null message is passed on as is.
    step.showMessage(((Throwable) arg).getLocalizedMessage());
  }
}
