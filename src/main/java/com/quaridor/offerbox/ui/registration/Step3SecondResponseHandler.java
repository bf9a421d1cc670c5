/*
 * Raw Action1 that casts each emitted value to a rest Response and passes it to
 * RegistrationStep3.onBusinessTypesLoaded. A value of any other type throws ClassCastException.
 */
package com.quaridor.offerbox.ui.registration;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class Step3SecondResponseHandler implements Action1 {
  private final RegistrationStep3 step;

  private Step3SecondResponseHandler(RegistrationStep3 step) {
    this.step = step;
  }

  public static Action1 create(RegistrationStep3 step) {
    return new Step3SecondResponseHandler(step);
  }

  @Override public void call(Object response) {
    step.onBusinessTypesLoaded((Response) response);
  }
}
