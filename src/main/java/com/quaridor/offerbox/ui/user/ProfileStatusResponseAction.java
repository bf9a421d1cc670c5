/*
 * An RxJava Action1 that casts each emitted object to Response and hands it to
 * ProfileStatusActivity.onStatusesLoaded. A non-Response emission fails with ClassCastException at
 * the cast.
 */
package com.quaridor.offerbox.ui.user;

import com.quaridor.offerbox.provider.rest.Response;

final class ProfileStatusResponseAction implements rx.functions.Action1 {
  private final ProfileStatusActivity activity;

  private ProfileStatusResponseAction(ProfileStatusActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ProfileStatusActivity activity) {
    return new ProfileStatusResponseAction(activity);
  }

  @Override public void call(Object p0) {
      activity.onStatusesLoaded((Response) p0);
  }
}
