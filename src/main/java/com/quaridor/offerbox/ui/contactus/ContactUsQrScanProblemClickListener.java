/*
 * Holds one ContactUsActivity, given through create because the constructor is private, and
 * forwards each click together with the clicked view to a static handler, so the activity decides
 * what happens.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the second contact option to ContactUsActivity.onQrScanProblemClick with the
 * held activity.
 */
final class ContactUsQrScanProblemClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsQrScanProblemClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsQrScanProblemClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onQrScanProblemClick(activity, view);
    }
}
