/*
 * Passes a SelectionGroup selection change to RegistrationStep2.handleDimensionSelection with the
 * previous and new values. For example, a change from 0 to 2 calls handleDimensionSelection(0, 2).
 */
package com.quaridor.offerbox.ui.registration;

import com.quaridor.offerbox.utils.SelectionGroup;

final class Step2DimensionHandler implements SelectionGroup.SelectionListener {
  private final RegistrationStep2 step;

  private Step2DimensionHandler(RegistrationStep2 step) {
    this.step = step;
  }

  public static SelectionGroup.SelectionListener create(RegistrationStep2 step) {
    return new Step2DimensionHandler(step);
  }

  @Override
  public void onSelectionChanged(int oldSelection, int newSelection) {
    step.handleDimensionSelection(oldSelection, newSelection);
  }
}
