/*
 * Forwards each click to the static SessionExpiredAlertActivity.handleClick with the activity
 * passed to create and the clicked view. The private constructor leaves create as the way to build
 * one.
 */
package com.quaridor.offerbox.ui.login;

import android.view.View;

final class SessionExpiredClickListener implements View.OnClickListener
{
  private final SessionExpiredAlertActivity activity;

  private SessionExpiredClickListener(SessionExpiredAlertActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(SessionExpiredAlertActivity activity)
  {
    return new SessionExpiredClickListener(activity);
  }

  @Override
  public void onClick(View view)
  {
    SessionExpiredAlertActivity.handleClick(activity, view);
  }
}
