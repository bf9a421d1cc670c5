package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Forwards clicks, with their view, to OfferDetailsActivity.access$4700 for the bound activity.
 */
final class OfferDetailsTertiaryClickListener implements View.OnClickListener {
  private final OfferDetailsActivity activity;

  private OfferDetailsTertiaryClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OfferDetailsActivity activity) {
    return new OfferDetailsTertiaryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    OfferDetailsActivity.access$4700(activity, view);
  }
}
