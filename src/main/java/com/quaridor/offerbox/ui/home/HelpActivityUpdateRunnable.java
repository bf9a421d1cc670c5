package com.quaridor.offerbox.ui.home;

/**
 * The flag is fixed at creation, and running this passes that value to updateRefreshing.
 */
final class HelpActivityUpdateRunnable implements Runnable {
  private final HelpActivity activity;

  private final boolean flag;

  private HelpActivityUpdateRunnable(HelpActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  public static Runnable create(HelpActivity activity, boolean flag) {
    return new HelpActivityUpdateRunnable(activity, flag);
  }

  @Override public void run() {
    activity.updateRefreshing(flag);
  }
}
