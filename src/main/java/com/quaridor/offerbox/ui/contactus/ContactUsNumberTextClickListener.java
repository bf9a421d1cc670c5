/*
 * Holds one ContactUsActivity, given through create because the constructor is private, and
 * forwards each click together with the clicked view to a static handler, so the activity decides
 * what happens.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the sixth contact option to ContactUsActivity.onNumberTextClick with the held
 * activity.
 */
final class ContactUsNumberTextClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsNumberTextClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsNumberTextClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onNumberTextClick(activity, view);
    }
}
