package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Forwards clicks, with their view, to OfferDetailsActivity.access$3800 for the bound activity.
 */
final class OfferDetailsBackClickListener implements View.OnClickListener {
  private final OfferDetailsActivity activity;

  private OfferDetailsBackClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OfferDetailsActivity activity) {
    return new OfferDetailsBackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    OfferDetailsActivity.access$3800(activity, view);
  }
}
