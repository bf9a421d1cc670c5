/*
 * Adapts View.OnClickListener to CustomButton's static onButtonClicked. It holds the button it was
 * made for and passes that button along with the clicked view.
 */
package com.quaridor.offerbox.view;

import android.view.View;

/**
 * Passes clicks on the button's inner layout to CustomButton's own listener.
 */
final class ButtonClickListenerFactory implements View.OnClickListener {

    private final CustomButton button;

    private ButtonClickListenerFactory(CustomButton button) {
        this.button = button;
    }

    public static View.OnClickListener create(CustomButton button) {
        return new ButtonClickListenerFactory(button);
    }

    @Override
    public void onClick(View view) {
        CustomButton.onButtonClicked(button, view);
    }
}
