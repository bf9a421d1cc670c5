package com.quaridor.offerbox.ui.login;

/**
 * Callback that stops the activity's dots animation when it runs.
 */
final class BasicInfoCallAction implements rx.b.a_2
{
  private final BasicInfoActivity activity;

  private BasicInfoCallAction(BasicInfoActivity activity)
  {
    this.activity = activity;
  }

  public static rx.b.a_2 create(BasicInfoActivity activity)
  {
    return new BasicInfoCallAction(activity);
  }

  @Override
  public void a()
  {
    activity.stopDotsAnimation();
  }
}
