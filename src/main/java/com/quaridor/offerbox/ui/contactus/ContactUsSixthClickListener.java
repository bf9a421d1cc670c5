package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the sixth contact option to ContactUsActivity.onSixthOptionClick with the held
 * activity.
 */
final class ContactUsSixthClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsSixthClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsSixthClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onSixthOptionClick(activity, view);
    }
}
