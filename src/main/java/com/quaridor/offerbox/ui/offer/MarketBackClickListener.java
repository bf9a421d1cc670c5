/*
 * Click listener that passes every click, with its view, to the back method of the activity
 * captured by create; the private constructor leaves create as the only way to build one.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class MarketBackClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketBackClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketBackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.back(view);
  }
}
