/*
 * Holds one ContactUsActivity, given through create because the constructor is private, and
 * forwards each click together with the clicked view to a static handler of that activity.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the first contact option to ContactUsActivity.onGiveOfferClick with the held
 * activity.
 */
final class ContactUsGiveOfferClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsGiveOfferClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsGiveOfferClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onGiveOfferClick(activity, view);
    }
}
