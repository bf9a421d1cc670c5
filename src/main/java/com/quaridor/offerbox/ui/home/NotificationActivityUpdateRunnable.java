package com.quaridor.offerbox.ui.home;

/**
 * The flag is fixed at creation, and running this passes that same value to the swipe layout's setRefreshing.
 */
final class NotificationActivityUpdateRunnable implements Runnable {
  private final NotificationActivity activity;

  private final boolean flag;

  private NotificationActivityUpdateRunnable(NotificationActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  public static Runnable create(NotificationActivity activity, boolean flag) {
    return new NotificationActivityUpdateRunnable(activity, flag);
  }

  @Override public void run() {
    activity.binding.swipeRefreshLayout.setRefreshing(flag);
  }
}
