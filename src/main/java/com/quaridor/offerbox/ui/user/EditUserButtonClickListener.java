/*
 * Adapts EditUserActivity.onClickButton to CustomButton.OnButtonClickListener. Each button click
 * forwards the clicked view to that method, and the listener holds no state besides the activity
 * reference.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

final class EditUserButtonClickListener implements CustomButton.OnButtonClickListener {
  private final EditUserActivity activity;

  private EditUserButtonClickListener(EditUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(View view) {
    activity.onClickButton(view);
  }

  public static CustomButton.OnButtonClickListener create(EditUserActivity activity) {
    return new EditUserButtonClickListener(activity);
  }
}
