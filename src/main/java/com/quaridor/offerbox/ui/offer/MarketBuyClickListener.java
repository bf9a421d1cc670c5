/*
 * Click listener that passes every click, with the clicked view, to buyOffer on the activity
 * captured by create; the listener keeps no other state.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class MarketBuyClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketBuyClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketBuyClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.buyOffer(view);
  }
}
