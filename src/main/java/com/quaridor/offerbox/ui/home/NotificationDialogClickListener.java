/*
 * Builds a View.OnClickListener for NotificationDialogActivity through create. The activity and
 * the Notification are final fields set once, so every click on the same listener previews the
 * same notification again, and the clicked view is ignored.
 */
package com.quaridor.offerbox.ui.home;

import android.view.View;

import com.quaridor.offerbox.provider.model.Notification;

/**
 * Binds one Notification to a click handler; that notification goes to the activity's
 * openImagePreview.
 */
final class NotificationDialogClickListener implements View.OnClickListener {
  private final NotificationDialogActivity activity;

  private final Notification notification;

  private NotificationDialogClickListener(NotificationDialogActivity activity,
      Notification notification) {
    this.activity = activity;
    this.notification = notification;
  }

  public static View.OnClickListener create(NotificationDialogActivity activity,
      Notification notification) {
    return new NotificationDialogClickListener(activity, notification);
  }

  @Override public void onClick(View p1) {
    activity.openImagePreview(notification);
  }
}
