package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the third contact option to ContactUsActivity.onThirdOptionClick with the held
 * activity.
 */
final class ContactUsThirdClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsThirdClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsThirdClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onThirdOptionClick(activity, view);
    }
}
