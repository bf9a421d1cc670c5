/*
 * Turns a CustomButton click into a call to RegistrationStep1.onContinueClicked and passes the
 * clicked view on unchanged.
 */
package com.quaridor.offerbox.ui.registration;

import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

final class Step1ButtonClickHandler implements CustomButton.OnButtonClickListener {
  private final RegistrationStep1 step;

  private Step1ButtonClickHandler(RegistrationStep1 step) {
    this.step = step;
  }

  /**
   * The constructor is private, so this is the only way to get one; each call returns a new
   * handler bound to the given step.
   */
  public static CustomButton.OnButtonClickListener create(RegistrationStep1 step) {
    return new Step1ButtonClickHandler(step);
  }

  @Override public void onButtonClick(View button) {
    step.onContinueClicked(button);
  }
}
