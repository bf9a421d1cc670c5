/*
 * Click handler that forwards the clicked view to EditStatusActivity.submitButtonClicked, so that
 * activity method can be attached as a View.OnClickListener; build it with create.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;

final class EditStatusSubmitClickListener implements View.OnClickListener {
  private final EditStatusActivity activity;

  private EditStatusSubmitClickListener(EditStatusActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.submitButtonClicked(view);
  }

  public static View.OnClickListener create(EditStatusActivity activity) {
    return new EditStatusSubmitClickListener(activity);
  }
}
