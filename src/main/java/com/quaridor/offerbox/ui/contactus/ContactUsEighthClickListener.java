package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the eighth contact option to ContactUsActivity.onEighthOptionClick with the
 * held activity.
 */
final class ContactUsEighthClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsEighthClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsEighthClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onEighthOptionClick(activity, view);
    }
}
