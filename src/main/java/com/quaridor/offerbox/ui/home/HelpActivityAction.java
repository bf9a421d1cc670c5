package com.quaridor.offerbox.ui.home;

import rx.functions.Action0;

final class HelpActivityAction implements Action0 {
  private final HelpActivity activity;

  private HelpActivityAction(HelpActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(HelpActivity activity) {
    return new HelpActivityAction(activity);
  }

  /**
   * Takes no argument and runs onHelpDataFinished on the captured activity.
   */
  @Override public void call() {
    activity.onHelpDataFinished();
  }
}
