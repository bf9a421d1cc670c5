/*
 * Click handler that captures an AutoCompleteTextView and an AlertDialog when it is created. On
 * each click it passes both, plus the clicked view, to EditUserActivity.editUserAddressDone.
 * Because the view and the dialog are captured once, a listener must be built for the specific
 * dialog it belongs to.
 */
package com.quaridor.offerbox.ui.user;

import android.view.View;
import android.widget.AutoCompleteTextView;

final class EditUserAutoCompleteClickListener implements View.OnClickListener {
  private final EditUserActivity activity;

  private final AutoCompleteTextView autoCompleteView;

  /**
   * Support-library AlertDialog kept by reference, so the activity acts on the same dialog the
   * click came from.
   */
  private final android.support.v7.app.AlertDialog dialog;

  private EditUserAutoCompleteClickListener(EditUserActivity activity,
      AutoCompleteTextView autoCompleteView, android.support.v7.app.AlertDialog dialog) {
    this.activity = activity;
    this.autoCompleteView = autoCompleteView;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    activity.editUserAddressDone(autoCompleteView, dialog, view);
  }

  public static View.OnClickListener create(EditUserActivity activity,
      AutoCompleteTextView autoCompleteView, android.support.v7.app.AlertDialog dialog) {
    return new EditUserAutoCompleteClickListener(activity, autoCompleteView, dialog);
  }
}
