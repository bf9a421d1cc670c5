package com.quaridor.offerbox.ui.home;

import android.view.View;

final class NotificationDialogDismissListener implements View.OnClickListener {
  private final NotificationDialogActivity activity;

  private NotificationDialogDismissListener(NotificationDialogActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(NotificationDialogActivity activity) {
    return new NotificationDialogDismissListener(activity);
  }

  /**
   * Every click closes the dialog activity; nothing but the activity is kept.
   */
  @Override public void onClick(View p1) {
    activity.finish();
  }
}
