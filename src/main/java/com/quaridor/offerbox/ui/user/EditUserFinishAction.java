/*
 * NetworkErrorDialog listener that finishes the EditUserActivity once the dialog reports
 * onDismissed, so the screen closes when the network error dialog goes away.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.ui.NetworkErrorDialog;

final class EditUserFinishAction implements NetworkErrorDialog.DismissListener {
  private final EditUserActivity activity;

  private EditUserFinishAction(EditUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismissed() {
    activity.finish();
  }

  public static NetworkErrorDialog.DismissListener create(EditUserActivity activity) {
    return new EditUserFinishAction(activity);
  }
}
