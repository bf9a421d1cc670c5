package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the first contact option to ContactUsActivity.onFirstOptionClick with the held
 * activity.
 */
final class ContactUsFirstClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsFirstClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsFirstClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onFirstOptionClick(activity, view);
    }
}
