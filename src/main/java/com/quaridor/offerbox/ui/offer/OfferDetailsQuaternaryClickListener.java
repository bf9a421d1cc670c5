/*
 * Wraps one OfferDetailsActivity as a click listener obtained from create, since the constructor
 * is private.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

/**
 * Forwards clicks, with their view, to OfferDetailsActivity.openViewsList for the bound activity.
 */
final class OfferDetailsQuaternaryClickListener implements View.OnClickListener {
  private final OfferDetailsActivity activity;

  private OfferDetailsQuaternaryClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OfferDetailsActivity activity) {
    return new OfferDetailsQuaternaryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The tapped view is passed through, so one instance can serve several views and openViewsList
    // still learns which one was tapped.
    activity.openViewsList(view);
  }
}
