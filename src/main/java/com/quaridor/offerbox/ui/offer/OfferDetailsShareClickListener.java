/*
 * Click listener that passes every click, with the clicked view, to the share method of the
 * OfferDetailsActivity captured by create; it holds no other state.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class OfferDetailsShareClickListener implements View.OnClickListener {
  private final OfferDetailsActivity activity;

  private OfferDetailsShareClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OfferDetailsActivity activity) {
    return new OfferDetailsShareClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.share(view);
  }
}
