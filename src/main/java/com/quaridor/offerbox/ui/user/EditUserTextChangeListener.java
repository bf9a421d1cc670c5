/*
 * Forwards text submitted from a CustomEditText to EditUserActivity.editUserAddressDone. It uses
 * the String overload, unlike the dialog path, which passes an AutoCompleteTextView, a dialog and
 * a view.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.view.CustomEditText;

final class EditUserTextChangeListener implements CustomEditText.OnTextSubmitListener {
  private final EditUserActivity activity;

  private EditUserTextChangeListener(EditUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextSubmitted(String text) {
    activity.editUserAddressDone(text);
  }

  public static CustomEditText.OnTextSubmitListener create(EditUserActivity activity) {
    return new EditUserTextChangeListener(activity);
  }
}
