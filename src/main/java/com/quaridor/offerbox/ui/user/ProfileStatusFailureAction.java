/*
 * An RxJava Action1 that casts the emitted object to Throwable and passes it to
 * ProfileStatusActivity.onLoadError. Any other emitted type fails with ClassCastException.
 */
package com.quaridor.offerbox.ui.user;

final class ProfileStatusFailureAction implements rx.functions.Action1 {
  private final ProfileStatusActivity activity;

  private ProfileStatusFailureAction(ProfileStatusActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ProfileStatusActivity activity) {
    return new ProfileStatusFailureAction(activity);
  }

  @Override public void call(Object p0) {
    activity.onLoadError((Throwable) p0);
  }
}
