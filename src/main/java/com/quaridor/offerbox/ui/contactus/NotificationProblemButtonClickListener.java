/*
 * Submit-button handler for the problem-report screen: created per activity through create, it
 * forwards each click, with the clicked view, to NotificationQRScanProblemActivity.onButtonClick,
 * which starts the report request.
 */
package com.quaridor.offerbox.ui.contactus;

import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

final class NotificationProblemButtonClickListener implements CustomButton.OnButtonClickListener {
    private final NotificationQRScanProblemActivity activity;
  
    private NotificationProblemButtonClickListener(NotificationQRScanProblemActivity activity) {
        this.activity = activity;
    }
  
    public static CustomButton.OnButtonClickListener create(NotificationQRScanProblemActivity activity) {
        return new NotificationProblemButtonClickListener(activity);
    }
  
    /**
     * The view is passed along but not used by onButtonClick; the click goes through submit to
     * sendReport.
     */
    @Override public void onButtonClick(View view) {
        NotificationQRScanProblemActivity.onButtonClick(activity, view);
    }
}
