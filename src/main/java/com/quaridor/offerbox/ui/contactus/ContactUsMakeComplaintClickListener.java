/*
 * Holds one ContactUsActivity, given through create because the constructor is private, and
 * forwards every click with its view to a static handler, so no listener state exists beyond that
 * reference.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the fifth contact option to ContactUsActivity.onComplaintClick with the held
 * activity.
 */
final class ContactUsMakeComplaintClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsMakeComplaintClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsMakeComplaintClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onComplaintClick(activity, view);
    }
}
