/*
 * Raw Action1 that hands each emitted value to RegistrationStep2.setRecyclerViewContent. The value
 * must be a List, since the unchecked cast throws on any other type.
 */
package com.quaridor.offerbox.ui.registration;

import java.util.List;

import rx.functions.Action1;

final class Step2ListUpdateHandler implements Action1 {
  private final RegistrationStep2 step;

  private Step2ListUpdateHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static Action1 create(RegistrationStep2 step) {
    return new Step2ListUpdateHandler(step);
  }

  @Override public void call(Object object) {
    step.setRecyclerViewContent((List) object);
  }
}
