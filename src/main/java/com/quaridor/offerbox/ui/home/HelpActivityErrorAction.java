package com.quaridor.offerbox.ui.home;

import rx.functions.Action1;

final class HelpActivityErrorAction implements Action1 {
  private final HelpActivity activity;

  private HelpActivityErrorAction(HelpActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(HelpActivity activity) {
    return new HelpActivityErrorAction(activity);
  }

  /**
   * Forwards to onHelpDataError; a non-Throwable value fails the cast with ClassCastException.
   */
  @Override public void call(Object p1) {
    activity.onHelpDataError((Throwable) p1);
  }
}
