/*
 * Wraps MainActivity.refreshOfferTypes as a Runnable; every run calls it on the activity captured
 * at creation, and nothing else is kept.
 */
package com.quaridor.offerbox.ui.home;

final class MainActivityRefreshRunnable implements Runnable {
  private final MainActivity activity;

  private MainActivityRefreshRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainActivityRefreshRunnable(activity);
  }

  @Override public void run() {
    activity.refreshOfferTypes();
  }
}
