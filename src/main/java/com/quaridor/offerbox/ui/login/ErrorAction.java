package com.quaridor.offerbox.ui.login;

/**
 * Casts its argument to Throwable and passes it to BasicInfoActivity.handleError.
 */
final class ErrorAction implements rx.b.b_2
{
  private final BasicInfoActivity activity;

  private ErrorAction(BasicInfoActivity activity)
  {
    this.activity = activity;
  }

  public static rx.b.b_2 create(BasicInfoActivity activity)
  {
    return new ErrorAction(activity);
  }

  @Override
  public void call(Object p0)
  {
    BasicInfoActivity.handleError(activity, (Throwable) p0);
  }
}
