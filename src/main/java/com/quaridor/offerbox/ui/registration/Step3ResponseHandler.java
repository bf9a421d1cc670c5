/*
 * Raw Action1 that casts each emitted value to a rest Response and passes it to
 * RegistrationStep3.onZonesLoaded. A value of any other type throws ClassCastException.
 */
package com.quaridor.offerbox.ui.registration;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class Step3ResponseHandler implements Action1 {
  private final RegistrationStep3 step;

  private Step3ResponseHandler(RegistrationStep3 step) {
    this.step = step;
  }

  public static Action1 create(RegistrationStep3 step) {
    return new Step3ResponseHandler(step);
  }

  @Override public void call(Object response) {
    step.onZonesLoaded((Response) response);
  }
}
