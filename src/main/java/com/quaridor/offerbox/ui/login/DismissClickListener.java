/*
 * One shared stateless instance, got from getInstance, forwards dialog button clicks and their
 * which code to the static BasicInfoActivity.handleDialogDismiss.
 */
package com.quaridor.offerbox.ui.login;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
  private static final DismissClickListener INSTANCE = new DismissClickListener();

  private DismissClickListener()
  {
  }

  public static DialogInterface.OnClickListener getInstance()
  {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    BasicInfoActivity.handleDialogDismiss(dialog, which);
  }
}
