/*
 * Click listener that passes every click, with the clicked view, to the rate method of the
 * activity captured by create; it holds no other state.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class MarketRateClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketRateClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketRateClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.rate(view);
  }
}
