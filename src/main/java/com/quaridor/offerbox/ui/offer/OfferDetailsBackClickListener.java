/*
 * Wraps one OfferDetailsActivity as a click listener obtained from create, since the constructor
 * is private.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Forwards clicks to OfferDetailsActivity.toggleLike for the bound activity.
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
    // The clicked view is ignored, so every view using this listener triggers the same toggleLike
    // call.
    activity.toggleLike();
  }
}
