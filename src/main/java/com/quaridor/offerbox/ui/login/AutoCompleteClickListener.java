/*
 * Turns a view click into a call to the static BasicInfoActivity.handleAreaSelected. The activity,
 * text view and dialog are fixed when create builds the listener, and create is the only public
 * way to build one.
 */
package com.quaridor.offerbox.ui.login;

import android.view.View;
import android.widget.AutoCompleteTextView;

final class AutoCompleteClickListener implements View.OnClickListener
{
  private final BasicInfoActivity activity;

  private final AutoCompleteTextView view;

  private final android.support.v7.app.AlertDialog dialog;

  private AutoCompleteClickListener(BasicInfoActivity activity, AutoCompleteTextView view,
      android.support.v7.app.AlertDialog dialog)
  {
    this.activity = activity;
    this.view = view;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(BasicInfoActivity activity,
      AutoCompleteTextView view,
      android.support.v7.app.AlertDialog dialog)
  {
    return new AutoCompleteClickListener(activity, view, dialog);
  }

  @Override
  public void onClick(View view)
  {
    // this.view is the stored text view and view is the one clicked; the handler receives them in
    // that order.
    BasicInfoActivity.handleAreaSelected(activity, this.view, dialog, view);
  }
}
