package com.quaridor.offerbox.party;

/**
 * Forwards run() to PartyListActivity.applyRefreshState and keeps a strong reference to the activity for
 * as long as this Runnable is held or queued.
 */
final class PartyListRunnable implements Runnable {
  private final PartyListActivity activity;

  private PartyListRunnable(PartyListActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(PartyListActivity activity) {
    return new PartyListRunnable(activity);
  }

  @Override
  public void run() {
    PartyListActivity.applyRefreshState(activity);
  }
}
