/*
 * An RxJava Action1 that forwards its argument to BasicInfoActivity.handleError for the bound
 * activity.
 */
package com.quaridor.offerbox.ui.login;

final class ErrorAction implements rx.functions.Action1
{
  private final BasicInfoActivity activity;

  private ErrorAction(BasicInfoActivity activity)
  {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(BasicInfoActivity activity)
  {
    return new ErrorAction(activity);
  }

  @Override
  public void call(Object p0)
  {
    // The raw Action1 hands over an Object, so anything that is not a Throwable throws
    // ClassCastException here.
    BasicInfoActivity.handleError(activity, (Throwable) p0);
  }
}
