package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the seventh contact option to ContactUsActivity.onSeventhOptionClick with the
 * held activity.
 */
final class ContactUsSeventhClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsSeventhClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsSeventhClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onSeventhOptionClick(activity, view);
    }
}
