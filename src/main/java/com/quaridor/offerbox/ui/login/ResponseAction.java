/*
 * An RxJava Action1 that passes its argument, cast to Response, to
 * BasicInfoActivity.handleResponse for the bound activity.
 */
package com.quaridor.offerbox.ui.login;

import com.quaridor.offerbox.provider.rest.Response;

final class ResponseAction implements rx.functions.Action1
{
  private final BasicInfoActivity activity;

  private ResponseAction(BasicInfoActivity activity)
  {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(BasicInfoActivity activity)
  {
    return new ResponseAction(activity);
  }

  @Override
  public void call(Object p0)
  {
    // A non-Response argument throws ClassCastException, while null passes through the cast.
    BasicInfoActivity.handleResponse(activity, (Response) p0);
  }
}
