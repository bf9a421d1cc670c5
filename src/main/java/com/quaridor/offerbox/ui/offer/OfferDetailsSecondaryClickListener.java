/*
 * Wraps one OfferDetailsActivity as a click listener obtained from create, since the constructor
 * is private.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Forwards clicks to OfferDetailsActivity.openCommentScreen for the bound activity.
 */
final class OfferDetailsSecondaryClickListener implements View.OnClickListener {
  private final OfferDetailsActivity activity;

  private OfferDetailsSecondaryClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OfferDetailsActivity activity) {
    return new OfferDetailsSecondaryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is ignored. OfferDetailsClickListener and OfferDetailsSenaryClickListener
    // make this same call.
    activity.openCommentScreen();
  }
}
