/*
 * Completion hook attached with doAfterTerminate to the problem-report request; call turns the
 * loading dialog off through NotificationQRScanProblemActivity.onRequestFinished.
 */
package com.quaridor.offerbox.ui.contactus;

import rx.functions.Action0;

final class NotificationProblemRetryAction implements Action0 {
    private final NotificationQRScanProblemActivity activity;
  
    private NotificationProblemRetryAction(NotificationQRScanProblemActivity activity) {
        this.activity = activity;
    }
  
    public static Action0 create(NotificationQRScanProblemActivity activity) {
        return new NotificationProblemRetryAction(activity);
    }
  
    /**
     * Attached with doAfterTerminate, so it runs after success and after error alike and the
     * loader is cleared whichever way the request ends.
     */
    @Override public void call() {
      NotificationQRScanProblemActivity.onRequestFinished(activity);
    }
}
