package com.quaridor.offerbox.ui.contactus;

import rx.functions.Action0;

/**
 * Action0 for the complaint request chain. When called, it clears loading through
 * ComplaintActivity.hideLoader.
 */
final class ComplaintRetryAction implements Action0 {
    private final ComplaintActivity activity;
  
    private ComplaintRetryAction(ComplaintActivity activity) {
        this.activity = activity;
    }
  
    public static Action0 create(ComplaintActivity activity) {
        return new ComplaintRetryAction(activity);
    }
  
    @Override public void call() {
        ComplaintActivity.hideLoader(activity);
    }
}
