/*
 * Connects NetworkErrorDialog's dismiss callback to BasicInfoActivity.handleRefresh. Each
 * dismissal reported to this listener runs the handler for the activity bound at create.
 */
package com.quaridor.offerbox.ui.login;

import com.quaridor.offerbox.ui.NetworkErrorDialog;

final class RefreshCallbackListener implements NetworkErrorDialog.DismissListener
{
  private final BasicInfoActivity activity;

  private RefreshCallbackListener(BasicInfoActivity activity)
  {
    this.activity = activity;
  }

  public static NetworkErrorDialog.DismissListener create(BasicInfoActivity activity)
  {
    return new RefreshCallbackListener(activity);
  }

  @Override
  public void onDismissed()
  {
    BasicInfoActivity.handleRefresh(activity);
  }
}
