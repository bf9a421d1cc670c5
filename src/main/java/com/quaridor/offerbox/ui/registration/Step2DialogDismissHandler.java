/*
 * Dismisses the dialog it is attached to, whichever button was pressed. It keeps no state, so one
 * shared instance, created when the class loads, serves every dialog.
 */
package com.quaridor.offerbox.ui.registration;

import android.content.DialogInterface;

final class Step2DialogDismissHandler implements DialogInterface.OnClickListener {
  private static final Step2DialogDismissHandler INSTANCE = new Step2DialogDismissHandler();

  private Step2DialogDismissHandler() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
