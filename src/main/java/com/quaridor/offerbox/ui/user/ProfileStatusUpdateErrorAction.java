package com.quaridor.offerbox.ui.user;

/**
 * Casts the emitted object to Throwable and shows its message in ProfileStatusActivity's snackbar.
 */
final class ProfileStatusUpdateErrorAction implements rx.functions.Action1 {
  private final ProfileStatusActivity activity;

  private ProfileStatusUpdateErrorAction(ProfileStatusActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ProfileStatusActivity activity) {
    return new ProfileStatusUpdateErrorAction(activity);
  }

  @Override public void call(Object p0) {
      activity.showSnackbar(((Throwable) p0).getLocalizedMessage());
  }
}
