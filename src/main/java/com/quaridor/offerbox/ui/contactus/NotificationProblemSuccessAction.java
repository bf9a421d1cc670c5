/*
 * Success callback for the problem-report request: each emitted value is cast to Response and
 * passed, with the activity bound at create, to NotificationQRScanProblemActivity.onResponse.
 */
package com.quaridor.offerbox.ui.contactus;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class NotificationProblemSuccessAction implements Action1 {
    private final NotificationQRScanProblemActivity activity;
  
    private NotificationProblemSuccessAction(NotificationQRScanProblemActivity activity) {
        this.activity = activity;
    }
  
    public static Action1 create(NotificationQRScanProblemActivity activity) {
        return new NotificationProblemSuccessAction(activity);
    }
  
    /**
     * Action1 is raw, so a non-Response value fails at this cast with ClassCastException.
     */
    @Override public void call(Object arg0) {
      NotificationQRScanProblemActivity.onResponse(activity, (Response) arg0);
    }
}
