/*
 * Hands the string a CustomEditText reports through OnTextSubmitListener to
 * RegistrationStep2.handleTextChange. It does no trimming or checking here.
 */
package com.quaridor.offerbox.ui.registration;

import com.quaridor.offerbox.view.CustomEditText;

final class Step2TextChangeHandler implements CustomEditText.OnTextSubmitListener {
  private final RegistrationStep2 step;

  private Step2TextChangeHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static CustomEditText.OnTextSubmitListener create(RegistrationStep2 step) {
    return new Step2TextChangeHandler(step);
  }

  @Override
  public void onTextSubmitted(String s) {
    step.handleTextChange(s);
  }
}
