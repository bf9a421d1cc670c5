package com.quaridor.offerbox.ui.home;

/**
 * The flag is frozen at creation, so a later run passes exactly that value to
 * updateRefreshing.
 */
final class LovedOffersListActivityUpdateRunnable implements Runnable {
  private final LovedOffersListActivity activity;

  private final boolean flag;

  private LovedOffersListActivityUpdateRunnable(LovedOffersListActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  public static Runnable create(LovedOffersListActivity activity, boolean flag) {
    return new LovedOffersListActivityUpdateRunnable(activity, flag);
  }

  @Override public void run() {
    activity.updateRefreshing(flag);
  }
}
