/*
 * Click listener that passes every click, with the clicked view, to buyOffer on the
 * OfferDetailsActivity captured by create; it holds no other state.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class OfferDetailsBuyClickListener implements View.OnClickListener {
  private final OfferDetailsActivity activity;

  private OfferDetailsBuyClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OfferDetailsActivity activity) {
    return new OfferDetailsBuyClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.buyOffer(view);
  }
}
