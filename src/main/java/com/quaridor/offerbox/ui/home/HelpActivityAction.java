package com.quaridor.offerbox.ui.home;

import rx.b.a_2;

final class HelpActivityAction implements a_2 {
  private final HelpActivity activity;

  private HelpActivityAction(HelpActivity activity) {
    this.activity = activity;
  }

  public static a_2 create(HelpActivity activity) {
    return new HelpActivityAction(activity);
  }

  /**
   * Takes no argument and runs HelpActivity.refreshFaqs for the captured activity.
   */
  @Override public void a() {
    HelpActivity.refreshFaqs(activity);
  }
}
