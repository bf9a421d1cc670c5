package com.quaridor.offerbox.ui.home;

import rx.b.b_2;

final class HelpActivityErrorAction implements b_2 {
  private final HelpActivity activity;

  private HelpActivityErrorAction(HelpActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(HelpActivity activity) {
    return new HelpActivityErrorAction(activity);
  }

  /**
   * Forwards to handleFaqsError; a non-Throwable value fails the cast with ClassCastException.
   */
  @Override public void call(Object p1) {
    HelpActivity.handleFaqsError(activity, (Throwable) p1);
  }
}
