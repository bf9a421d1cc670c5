/*
 * Click listener that passes every click, with the clicked view, to openMap on the activity
 * captured by create; it holds no state besides that activity.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class MarketMapClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketMapClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketMapClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.openMap(view);
  }
}
