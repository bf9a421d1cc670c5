/*
 * Click listener that passes every click, with the clicked view, to showIndicatorDialog on the
 * activity captured by create; it holds no other state.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class OfferDetailsViewClickListener implements View.OnClickListener {
  private final OfferDetailsActivity activity;

  private OfferDetailsViewClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OfferDetailsActivity activity) {
    return new OfferDetailsViewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.showIndicatorDialog(view);
  }
}
