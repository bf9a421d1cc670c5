/*
 * Click listener that passes every click, with the clicked view, to openCouponDisclaimerPopup on
 * the activity captured by create; it holds no state besides that activity.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class OfferDetailsInfoClickListener implements View.OnClickListener {
    private final OfferDetailsActivity activity;

    private OfferDetailsInfoClickListener(OfferDetailsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OfferDetailsActivity activity) {
        return new OfferDetailsInfoClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openCouponDisclaimerPopup(view);
    }
}
