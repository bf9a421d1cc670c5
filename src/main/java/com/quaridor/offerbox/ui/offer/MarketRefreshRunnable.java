/*
 * Runnable whose run calls refreshOffers on the activity captured by create; it holds no other
 * state and does the same work each time it runs.
 */
package com.quaridor.offerbox.ui.offer;

final class MarketRefreshRunnable implements Runnable {
  private final MarketOfferDetailsActivity activity;

  private MarketRefreshRunnable(MarketOfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MarketOfferDetailsActivity activity) {
    return new MarketRefreshRunnable(activity);
  }

  @Override
  public void run() {
    activity.refreshOffers();
  }
}
