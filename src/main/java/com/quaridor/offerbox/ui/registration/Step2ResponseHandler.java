/*
 * Raw Action1 that casts each emitted value to a rest Response and hands it to
 * RegistrationStep2.handleResponse. A value of any other type throws ClassCastException.
 */
package com.quaridor.offerbox.ui.registration;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class Step2ResponseHandler implements Action1 {
  private final RegistrationStep2 step;

  private Step2ResponseHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static Action1 create(RegistrationStep2 step) {
    return new Step2ResponseHandler(step);
  }

  @Override public void call(Object response) {
    step.handleResponse((Response) response);
  }
}
