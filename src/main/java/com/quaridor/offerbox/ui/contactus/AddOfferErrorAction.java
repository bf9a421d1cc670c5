/*
 * Error callback for the add-offer request subscription, bound through create to the one
 * AddOfferActivity whose failure it reports.
 */
package com.quaridor.offerbox.ui.contactus;

import rx.functions.Action1;

final class AddOfferErrorAction implements Action1 {
    private final AddOfferActivity activity;
  
    private AddOfferErrorAction(AddOfferActivity activity) {
        this.activity = activity;
    }
  
    public static Action1 create(AddOfferActivity activity) {
        return new AddOfferErrorAction(activity);
    }
  
    /**
     * The value is cast to Throwable and passed on to AddOfferActivity.onSubmitError.
     */
    @Override public void call(Object arg0) {
      // Action1 is used raw, so the type is checked only by this cast; a value that is not a
      // Throwable throws ClassCastException.
      AddOfferActivity.onSubmitError(activity, (Throwable) arg0);
    }
}
