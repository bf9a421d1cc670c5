package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the second contact option to ContactUsActivity.onSecondOptionClick with the
 * held activity.
 */
final class ContactUsSecondClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsSecondClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsSecondClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onSecondOptionClick(activity, view);
    }
}
