/*
 * Forwards clicks to BasicInfoActivity.handleCheckedClick with the bound activity, a boolean array
 * and the clicked view.
 */
package com.quaridor.offerbox.ui.login;

import android.view.View;

final class CheckedClickListener implements View.OnClickListener
{
  private final BasicInfoActivity activity;

  /**
   * The array reference is kept, not copied, so writes through it are shared with whoever passed
   * it to create.
   */
  private final boolean[] checked;

  private CheckedClickListener(BasicInfoActivity activity, boolean[] checked)
  {
    this.activity = activity;
    this.checked = checked;
  }

  public static View.OnClickListener create(BasicInfoActivity activity, boolean[] checked)
  {
    return new CheckedClickListener(activity, checked);
  }

  @Override
  public void onClick(View view)
  {
    BasicInfoActivity.handleCheckedClick(activity, checked, view);
  }
}
