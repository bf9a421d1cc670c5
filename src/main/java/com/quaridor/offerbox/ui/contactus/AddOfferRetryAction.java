package com.quaridor.offerbox.ui.contactus;

import rx.functions.Action0;

/**
 * Action0 for the add-offer request chain. When called, it clears loading through
 * AddOfferActivity.hideLoader.
 */
final class AddOfferRetryAction implements Action0 {
    private final AddOfferActivity activity;
  
    private AddOfferRetryAction(AddOfferActivity activity) {
        this.activity = activity;
    }
  
    public static Action0 create(AddOfferActivity activity) {
        return new AddOfferRetryAction(activity);
    }
  
    @Override public void call() {
        AddOfferActivity.hideLoader(activity);
    }
}
