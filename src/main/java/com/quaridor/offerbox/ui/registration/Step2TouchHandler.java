/*
 * Forwards touch events on a view to RegistrationStep2.handleTouch.
 */
package com.quaridor.offerbox.ui.registration;

import android.view.MotionEvent;
import android.view.View;

final class Step2TouchHandler implements View.OnTouchListener {
  private final RegistrationStep2 step;

  private Step2TouchHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static View.OnTouchListener create(RegistrationStep2 step) {
    return new Step2TouchHandler(step);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The step's boolean goes back to Android: true consumes the touch event, and false lets the
    // view's own handling see it.
    return step.handleTouch(v, event);
  }
}
