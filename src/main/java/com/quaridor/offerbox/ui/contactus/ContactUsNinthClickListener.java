package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the ninth contact option to ContactUsActivity.onNinthOptionClick with the held
 * activity.
 */
final class ContactUsNinthClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsNinthClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsNinthClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onNinthOptionClick(activity, view);
    }
}
