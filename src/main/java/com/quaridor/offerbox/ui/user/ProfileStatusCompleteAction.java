/*
 * An RxJava Action0 that holds a ProfileStatusActivity reference. When run, it empties that
 * activity's subscriptions field directly rather than through an activity method.
 */
package com.quaridor.offerbox.ui.user;

/**
 * Clears ProfileStatusActivity.subscriptions when the stream completes.
 */
final class ProfileStatusCompleteAction implements rx.functions.Action0 {
  private final ProfileStatusActivity activity;

  private ProfileStatusCompleteAction(ProfileStatusActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action0 create(ProfileStatusActivity activity) {
    return new ProfileStatusCompleteAction(activity);
  }

  @Override public void call() {
       activity.subscriptions.clear();
  }
}
