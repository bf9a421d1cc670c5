/*
 * Holds one ContactUsActivity, given through create because the constructor is private, and
 * forwards every click with its view to a static handler; the listener keeps no other state.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the fourth contact option to ContactUsActivity.onFeedbackClick with the
 * held activity.
 */
final class ContactUsSomethingClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsSomethingClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsSomethingClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onFeedbackClick(activity, view);
    }
}
