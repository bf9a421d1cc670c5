package com.quaridor.offerbox.ui.home;

final class MainActivityRetryRunnable implements Runnable {
  private final MainActivity activity;

  private MainActivityRetryRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainActivityRetryRunnable(activity);
  }

  @Override public void run() {
    // Each run reloads the offer types (loadOfferTypes) for the activity captured at creation;
    // no retry count is kept.
    activity.loadOfferTypes();
  }
}
