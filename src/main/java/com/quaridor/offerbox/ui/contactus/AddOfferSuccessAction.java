/*
 * Success callback for the add-offer request subscription: each emitted value is cast to Response
 * and handed, with the activity captured by create, to AddOfferActivity.onSubmitResponse.
 */
package com.quaridor.offerbox.ui.contactus;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class AddOfferSuccessAction implements Action1 {
    private final AddOfferActivity activity;
  
    private AddOfferSuccessAction(AddOfferActivity activity) {
        this.activity = activity;
    }
  
    public static Action1 create(AddOfferActivity activity) {
        return new AddOfferSuccessAction(activity);
    }
  
    @Override public void call(Object arg0) {
        // Action1 is raw here, so a value that is not a Response throws ClassCastException at this
        // cast.
        AddOfferActivity.onSubmitResponse(activity, (Response) arg0);
    }
}
