/*
 * Forwards each click to BasicInfoActivity.handleSubmit with the bound activity and the clicked
 * view. The constructor stays private, so create is the factory.
 */
package com.quaridor.offerbox.ui.login;

import android.view.View;

final class BasicInfoClickListener implements View.OnClickListener
{
  private final BasicInfoActivity activity;

  private BasicInfoClickListener(BasicInfoActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(BasicInfoActivity activity)
  {
    return new BasicInfoClickListener(activity);
  }

  @Override
  public void onClick(View view)
  {
    BasicInfoActivity.handleSubmit(activity, view);
  }
}
