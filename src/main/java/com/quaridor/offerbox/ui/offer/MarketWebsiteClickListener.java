/*
 * Click listener that passes every click, with the clicked view, to the website method of the
 * activity captured by create; it keeps no state besides that activity.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class MarketWebsiteClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketWebsiteClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketWebsiteClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.website(view);
  }
}
