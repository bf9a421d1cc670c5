/*
 * An RxJava Action0 that calls stopDotsAnimation directly on the activity passed to create, rather
 * than going through a static handler.
 */
package com.quaridor.offerbox.ui.login;

final class BasicInfoCallAction implements rx.functions.Action0
{
  private final BasicInfoActivity activity;

  private BasicInfoCallAction(BasicInfoActivity activity)
  {
    this.activity = activity;
  }

  public static rx.functions.Action0 create(BasicInfoActivity activity)
  {
    return new BasicInfoCallAction(activity);
  }

  @Override
  public void call()
  {
    activity.stopDotsAnimation();
  }
}
