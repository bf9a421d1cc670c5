/*
 * Click handler that finishes the EditStatusActivity it was built with and ignores the clicked
 * view; the constructor is private, so instances come only from create.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;

final class EditStatusCancelClickListener implements View.OnClickListener {
  private final EditStatusActivity activity;

  private EditStatusCancelClickListener(EditStatusActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }

  public static View.OnClickListener create(EditStatusActivity activity) {
    return new EditStatusCancelClickListener(activity);
  }
}
