/*
 * Holds one ContactUsActivity, given through create because the constructor is private, and
 * forwards each click and its view to a static handler. The handler then needs no reference of its
 * own.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

/**
 * Routes clicks on the ninth contact option to ContactUsActivity.onEmailImageClick with the held
 * activity.
 */
final class ContactUsEmailImageClickListener implements View.OnClickListener {
    private final ContactUsActivity activity;
  
    private ContactUsEmailImageClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }
  
    public static View.OnClickListener create(ContactUsActivity activity) {
        return new ContactUsEmailImageClickListener(activity);
    }
  
    @Override public void onClick(View view) {
        ContactUsActivity.onEmailImageClick(activity, view);
    }
}
