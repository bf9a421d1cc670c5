/*
 * An RxJava Action1 that casts each emitted object to Response and hands it to
 * ProfileStatusActivity.onStatusSaved. A non-Response emission fails with ClassCastException at
 * the cast.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.rest.Response;

final class ProfileStatusOkResponseAction implements rx.functions.Action1 {
  private final ProfileStatusActivity activity;

  private ProfileStatusOkResponseAction(ProfileStatusActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ProfileStatusActivity activity) {
    return new ProfileStatusOkResponseAction(activity);
  }

  @Override public void call(Object p0) {
      activity.onStatusSaved((Response) p0);
  }
}
