package com.quaridor.offerbox.ui.contactus;

import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

/**
 * Forwards submit button clicks, with the clicked view, to ComplaintActivity.onSubmitClick for the
 * activity it was created with.
 */
final class ComplaintButtonClickListener implements CustomButton.OnButtonClickListener {
    private final ComplaintActivity activity;
  
    private ComplaintButtonClickListener(ComplaintActivity activity) {
        this.activity = activity;
    }
  
    public static CustomButton.OnButtonClickListener create(ComplaintActivity activity) {
        return new ComplaintButtonClickListener(activity);
    }
  
    @Override public void onButtonClick(View view) {
        ComplaintActivity.onSubmitClick(activity, view);
    }
}
