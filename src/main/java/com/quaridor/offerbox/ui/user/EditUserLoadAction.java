/*
 * No-argument Rx action that calls EditUserActivity.stopUpdateAnimation, for use with hooks that
 * pass no value.
 */
package com.quaridor.offerbox.ui.user;

import rx.functions.Action0;

final class EditUserLoadAction implements Action0 {
  private final EditUserActivity activity;

  private EditUserLoadAction(EditUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call() {
    activity.stopUpdateAnimation();
  }

  public static Action0 create(EditUserActivity activity) {
    return new EditUserLoadAction(activity);
  }
}
