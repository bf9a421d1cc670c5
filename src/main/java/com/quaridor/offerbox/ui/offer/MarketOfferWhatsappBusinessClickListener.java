/*
 * Wraps one MarketOfferDetailsActivity as a click listener created through create, since the
 * constructor is private.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Forwards clicks, with their view, to MarketOfferDetailsActivity.showIndicatorDialog for the bound
 * activity.
 */
final class MarketOfferWhatsappBusinessClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketOfferWhatsappBusinessClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketOfferWhatsappBusinessClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The tapped view is passed through, so one listener instance can be set on several views and
    // the activity still receives the one that was tapped.
    activity.showIndicatorDialog(view);
  }
}
