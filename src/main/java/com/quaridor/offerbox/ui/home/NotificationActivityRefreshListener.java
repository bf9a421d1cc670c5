/*
 * Connects a SwipeRefreshLayout to NotificationActivity: create returns an OnRefreshListener bound
 * to one activity, which the layout calls on each pull; the listener keeps only that reference and
 * no state of its own.
 */
package com.quaridor.offerbox.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;

final class NotificationActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final NotificationActivity activity;

  private NotificationActivityRefreshListener(NotificationActivity activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(NotificationActivity activity) {
    return new NotificationActivityRefreshListener(activity);
  }

  /**
   * Each swipe-to-refresh gesture runs the activity's loadNotifications; nothing else happens on
   * refresh.
   */
  @Override public void onRefresh() {
    activity.loadNotifications();
  }
}
