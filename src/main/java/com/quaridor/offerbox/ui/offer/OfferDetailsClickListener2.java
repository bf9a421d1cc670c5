/*
 * View click listener that forwards every click, with the clicked view, to onViewClick of the
 * MarketOfferDetailsActivity it was created for.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class OfferDetailsClickListener2 implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private OfferDetailsClickListener2(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new OfferDetailsClickListener2(activity);
  }

  @Override public void onClick(View view) {
    activity.onViewClick(view);
  }
}
