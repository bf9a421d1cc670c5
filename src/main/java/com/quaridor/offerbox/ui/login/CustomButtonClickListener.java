/*
 * Adapts CustomButton's own click callback, onButtonClick, into a call to
 * BasicInfoActivity.handleButtonClick. It passes the bound activity and the clicked view, and
 * instances come only from create.
 */
package com.quaridor.offerbox.ui.login;

import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

final class CustomButtonClickListener implements CustomButton.OnButtonClickListener
{
  private final BasicInfoActivity activity;

  private CustomButtonClickListener(BasicInfoActivity activity)
  {
    this.activity = activity;
  }

  public static CustomButton.OnButtonClickListener create(BasicInfoActivity activity)
  {
    return new CustomButtonClickListener(activity);
  }

  @Override
  public void onButtonClick(View v)
  {
    BasicInfoActivity.handleButtonClick(activity, v);
  }
}
