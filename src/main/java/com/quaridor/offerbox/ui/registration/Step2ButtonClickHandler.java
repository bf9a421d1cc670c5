/*
 * Turns a CustomButton click into RegistrationStep2.handleButtonClick.
 */
package com.quaridor.offerbox.ui.registration;

import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

final class Step2ButtonClickHandler implements CustomButton.OnButtonClickListener {
  private final RegistrationStep2 step;

  private Step2ButtonClickHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static CustomButton.OnButtonClickListener create(RegistrationStep2 step) {
    return new Step2ButtonClickHandler(step);
  }

  @Override
  public void onButtonClick(View button) {
    // The clicked view is passed along so the step can check which view fired.
    step.handleButtonClick(button);
  }
}
