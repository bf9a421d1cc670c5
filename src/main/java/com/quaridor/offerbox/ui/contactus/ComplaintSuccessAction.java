/*
 * Success callback for the complaint request: the emitted value is cast to Response and forwarded,
 * with the activity captured by create, to ComplaintActivity.onSubmitResponse.
 */
package com.quaridor.offerbox.ui.contactus;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class ComplaintSuccessAction implements Action1 {
    private final ComplaintActivity activity;
  
    private ComplaintSuccessAction(ComplaintActivity activity) {
        this.activity = activity;
    }
  
    public static Action1 create(ComplaintActivity activity) {
        return new ComplaintSuccessAction(activity);
    }
  
    @Override public void call(Object arg0) {
        // Because Action1 is raw, a value of any other type fails here with ClassCastException.
        ComplaintActivity.onSubmitResponse(activity, (Response) arg0);
    }
}
