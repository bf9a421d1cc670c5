/*
 * Passes the text a CustomEditText submits to RegistrationStep3.onCompanyNameDone unchanged. It
 * does no trimming or checking here, so empty input reaches the step as is.
 */
package com.quaridor.offerbox.ui.registration;

import com.quaridor.offerbox.view.CustomEditText;

final class Step3TextChangeHandler implements CustomEditText.OnTextSubmitListener {
  private final RegistrationStep3 step;

  private Step3TextChangeHandler(RegistrationStep3 step) {
    this.step = step;
  }

  public static CustomEditText.OnTextSubmitListener create(RegistrationStep3 step) {
    return new Step3TextChangeHandler(step);
  }

  @Override
  public void onTextSubmitted(String text) {
    step.onCompanyNameDone(text);
  }
}
