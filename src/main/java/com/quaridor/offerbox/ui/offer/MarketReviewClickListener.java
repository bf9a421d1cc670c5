/*
 * Click listener that passes every click, with the clicked view, to the review method of the
 * activity captured by create; it holds no other state.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class MarketReviewClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketReviewClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketReviewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.review(view);
  }
}
