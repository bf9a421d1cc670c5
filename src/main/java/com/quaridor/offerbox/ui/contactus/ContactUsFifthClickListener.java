package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the fifth contact option to ContactUsActivity.onFifthOptionClick with the held
 * activity.
 */
final class ContactUsFifthClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsFifthClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsFifthClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onFifthOptionClick(activity, view);
    }
}
