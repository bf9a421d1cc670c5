/*
 * Wraps BasicInfoActivity.handleComplete as an RxJava Action0 bound to the activity passed to
 * create, and each call forwards to it.
 */
package com.quaridor.offerbox.ui.login;

final class BasicInfoAction implements rx.functions.Action0
{
  private final BasicInfoActivity activity;

  private BasicInfoAction(BasicInfoActivity activity)
  {
    this.activity = activity;
  }

  public static rx.functions.Action0 create(BasicInfoActivity activity)
  {
    return new BasicInfoAction(activity);
  }

  @Override
  public void call()
  {
    BasicInfoActivity.handleComplete(activity);
  }
}
