package com.quaridor.offerbox.ui.offer;

/**
 * Runnable that calls OfferDetailsActivity.scrollToBottom for the bound activity when run.
 */
final class OfferDetailsRunnable implements Runnable {
  private final OfferDetailsActivity activity;

  private OfferDetailsRunnable(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(OfferDetailsActivity activity) {
    return new OfferDetailsRunnable(activity);
  }

  @Override
  public void run() {
    activity.scrollToBottom();
  }
}
