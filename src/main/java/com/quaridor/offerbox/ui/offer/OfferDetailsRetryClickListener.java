/*
 * Click listener that passes every click, with the clicked view, to findOfferDetails on the
 * activity captured by create, so one tap reruns that lookup.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class OfferDetailsRetryClickListener implements View.OnClickListener {
  private final OfferDetailsActivity activity;

  private OfferDetailsRetryClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OfferDetailsActivity activity) {
    return new OfferDetailsRetryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.findOfferDetails(view);
  }
}
