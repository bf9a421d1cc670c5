/*
 * Click listener that passes every click, with the clicked view, to the share method of the
 * activity captured by create; it holds no other state.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class MarketShareClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketShareClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketShareClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.share(view);
  }
}
