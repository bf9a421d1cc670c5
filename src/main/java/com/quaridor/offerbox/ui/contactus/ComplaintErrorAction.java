/*
 * Error callback for the complaint request subscription; create binds it to the ComplaintActivity
 * that receives the failure.
 */
package com.quaridor.offerbox.ui.contactus;

import rx.functions.Action1;

final class ComplaintErrorAction implements Action1 {
    private final ComplaintActivity activity;
  
    private ComplaintErrorAction(ComplaintActivity activity) {
        this.activity = activity;
    }
  
    public static Action1 create(ComplaintActivity activity) {
        return new ComplaintErrorAction(activity);
    }
  
    /**
     * The value is cast to Throwable and passed on to ComplaintActivity.onSubmitError.
     */
    @Override public void call(Object arg0) {
      // With the raw Action1 type, this cast is the only type check; any non-Throwable value
      // throws ClassCastException.
      ComplaintActivity.onSubmitError(activity, (Throwable) arg0);
    }
}
