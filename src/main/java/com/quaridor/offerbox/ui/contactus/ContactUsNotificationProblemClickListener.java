/*
 * Holds one ContactUsActivity, given through create because the constructor is private, and
 * forwards every click with its view to a static handler of the activity. The listener keeps no
 * state besides that activity reference.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the third contact option to ContactUsActivity.onNotificationProblemClick with the held
 * activity.
 */
final class ContactUsNotificationProblemClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsNotificationProblemClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsNotificationProblemClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onNotificationProblemClick(activity, view);
    }
}
