/*
 * Click listener that passes every click, with the clicked view, to onFavoriteChange on the
 * activity captured by create; the view is passed through unchanged.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class MarketFavoriteClickListener implements View.OnClickListener {
  private final MarketOfferDetailsActivity activity;

  private MarketFavoriteClickListener(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketOfferDetailsActivity activity) {
    return new MarketFavoriteClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onFavoriteChange(view);
  }
}
