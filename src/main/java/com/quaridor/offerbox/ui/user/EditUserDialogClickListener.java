/*
 * Stateless dialog button handler, shared as a single instance, that cancels the dialog whatever
 * button index it receives.
 */
package com.quaridor.offerbox.ui.user;

import android.content.DialogInterface;

final class EditUserDialogClickListener implements DialogInterface.OnClickListener {
  private static final EditUserDialogClickListener INSTANCE = new EditUserDialogClickListener();

  private EditUserDialogClickListener() {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }
}
