package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the fourth contact option to ContactUsActivity.onFourthOptionClick with the
 * held activity.
 */
final class ContactUsFourthClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsFourthClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsFourthClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onFourthOptionClick(activity, view);
    }
}
