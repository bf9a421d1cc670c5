/*
 * Click handler that passes a captured boolean array and the clicked view to
 * EditUserActivity.editUserClickCheckbox.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;

final class EditUserCheckboxClickListener implements View.OnClickListener {
  private final EditUserActivity activity;

  /**
   * The array is stored by reference, not copied, so changes the activity makes to it are seen by
   * later clicks.
   */
  private final boolean[] genders;

  private EditUserCheckboxClickListener(EditUserActivity activity, boolean[] genders) {
    this.activity = activity;
    this.genders = genders;
  }

  @Override
  public void onClick(View view) {
    activity.editUserClickCheckbox(genders, view);
  }

  public static View.OnClickListener create(EditUserActivity activity, boolean[] genders) {
    return new EditUserCheckboxClickListener(activity, genders);
  }
}
