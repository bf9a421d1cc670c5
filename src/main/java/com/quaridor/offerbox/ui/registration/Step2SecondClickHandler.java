/*
 * Routes clicks on the view it is set on to RegistrationStep2.handleSecondClick and passes the
 * clicked view along, so the step can tell which view was clicked.
 */
package com.quaridor.offerbox.ui.registration;

import android.view.View;

final class Step2SecondClickHandler implements View.OnClickListener {
  private final RegistrationStep2 step;

  private Step2SecondClickHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static View.OnClickListener create(RegistrationStep2 step) {
    return new Step2SecondClickHandler(step);
  }

  @Override
  public void onClick(View view) {
    step.handleSecondClick(view);
  }
}
