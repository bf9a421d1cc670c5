/*
 * Holds one ContactUsActivity, given through create because the constructor is private, and passes
 * each click with the clicked view to a static handler in that activity.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the eighth contact option to ContactUsActivity.onEmailTextClick with the
 * held activity.
 */
final class ContactUsEmailTextClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsEmailTextClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsEmailTextClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onEmailTextClick(activity, view);
    }
}
