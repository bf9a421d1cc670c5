package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the sixth contact option to ContactUsActivity.access$3600 with the held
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
        ContactUsActivity.access$3600(activity, view);
    }
}
