/*
 * Adapts a SelectionGroup listener to RegistrationStep1. Every selection change, whatever the
 * previous and current positions, is forwarded to the step's setGenderSelection.
 */
package com.quaridor.offerbox.ui.registration;

import com.quaridor.offerbox.utils.SelectionGroup;

final class RegistrationStep1Listener implements SelectionGroup.SelectionListener {

    private final RegistrationStep1 step;

    private RegistrationStep1Listener(RegistrationStep1 step) {
        this.step = step;
    }

    public static SelectionGroup.SelectionListener create(RegistrationStep1 step) {
        return new RegistrationStep1Listener(step);
    }

    @Override
    public void onSelectionChanged(int previousSelection, int currentSelection) {
        step.setGenderSelection();
    }
}
