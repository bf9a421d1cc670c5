/*
 * Error callback for the problem-report request subscription, passing the failure to
 * NotificationQRScanProblemActivity.onRequestError for the activity bound at create.
 */
package com.quaridor.offerbox.ui.contactus;

import rx.functions.Action1;

final class NotificationProblemErrorAction implements Action1 {
    private final NotificationQRScanProblemActivity activity;
  
    private NotificationProblemErrorAction(NotificationQRScanProblemActivity activity) {
        this.activity = activity;
    }
  
    public static Action1 create(NotificationQRScanProblemActivity activity) {
        return new NotificationProblemErrorAction(activity);
    }
  
    /**
     * Raw Action1: a value that is not a Throwable throws ClassCastException here.
     */
    @Override public void call(Object arg0) {
      NotificationQRScanProblemActivity.onRequestError(activity, (Throwable) arg0);
    }
}
