/*
 * Turns a click on the view it is set on into RegistrationStep2.showAttachmentOptions(). The
 * clicked view is ignored, so one handler can be shared by several views.
 */
package com.quaridor.offerbox.ui.registration;

import android.view.View;

final class Step2ClickHandler implements View.OnClickListener {
  private final RegistrationStep2 step;

  private Step2ClickHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static View.OnClickListener create(RegistrationStep2 step) {
    return new Step2ClickHandler(step);
  }

  @Override
  public void onClick(View view) {
    step.showAttachmentOptions();
  }
}
