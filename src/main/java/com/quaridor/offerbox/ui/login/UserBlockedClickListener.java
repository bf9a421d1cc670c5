/*
 * Forwards each click to the static UserBlockedAlertActivity.handleClick, passing the activity
 * given to create and the clicked view. Instances come only from the create factory.
 */
package com.quaridor.offerbox.ui.login;

import android.view.View;

final class UserBlockedClickListener implements View.OnClickListener
{
  private final UserBlockedAlertActivity activity;

  private UserBlockedClickListener(UserBlockedAlertActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(UserBlockedAlertActivity activity)
  {
    return new UserBlockedClickListener(activity);
  }

  @Override
  public void onClick(View view)
  {
    UserBlockedAlertActivity.handleClick(activity, view);
  }
}
