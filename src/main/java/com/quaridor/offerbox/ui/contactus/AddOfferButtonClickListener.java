package com.quaridor.offerbox.ui.contactus;

import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

/**
 * Forwards submit button clicks, with the clicked view, to AddOfferActivity.onSubmitClick for the
 * activity it was created with.
 */
final class AddOfferButtonClickListener implements CustomButton.OnButtonClickListener {
    private final AddOfferActivity activity;
  
    private AddOfferButtonClickListener(AddOfferActivity activity) {
        this.activity = activity;
    }
  
    public static CustomButton.OnButtonClickListener create(AddOfferActivity activity) {
        return new AddOfferButtonClickListener(activity);
    }
  
    @Override public void onButtonClick(View view) {
        AddOfferActivity.onSubmitClick(activity, view);
    }
}
