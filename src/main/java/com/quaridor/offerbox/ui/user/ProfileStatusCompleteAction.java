package com.quaridor.offerbox.ui.user;

/**
 * Calls ProfileStatusActivity.onUpdateComplete when the stream completes.
 */
final class ProfileStatusCompleteAction implements rx.b.a_2 {
  private final ProfileStatusActivity activity;

  private ProfileStatusCompleteAction(ProfileStatusActivity activity) {
    this.activity = activity;
  }

  public static rx.b.a_2 create(ProfileStatusActivity activity) {
    return new ProfileStatusCompleteAction(activity);
  }

  @Override public void a() {
       ProfileStatusActivity.onUpdateComplete(activity);
  }
}
