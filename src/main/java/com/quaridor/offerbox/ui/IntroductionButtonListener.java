/*
 * Bridges CustomButton's click callback to IntroductionActivity. Each click passes the clicked
 * view straight to the activity's onButtonClick, so the activity decides what every button does.
 */
package com.quaridor.offerbox.ui;

import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

final class IntroductionButtonListener implements CustomButton.OnButtonClickListener {
    private final IntroductionActivity activity;

    private IntroductionButtonListener(IntroductionActivity activity) {
        this.activity = activity;
    }

    public static CustomButton.OnButtonClickListener create(IntroductionActivity activity) {
        return new IntroductionButtonListener(activity);
    }

    @Override
    public void onButtonClick(View view) {
        activity.onButtonClick(view);
    }
}
