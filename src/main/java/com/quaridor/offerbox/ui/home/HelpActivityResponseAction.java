package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.rest.Response;

import rx.b.b_2;

final class HelpActivityResponseAction implements b_2 {
  private final HelpActivity activity;

  private HelpActivityResponseAction(HelpActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(HelpActivity activity) {
    return new HelpActivityResponseAction(activity);
  }

  /**
   * Forwards the value to handleFaqsResponse; a value that is not a Response throws
   * ClassCastException.
   */
  @Override public void call(Object p1) {
    HelpActivity.handleFaqsResponse(activity, (Response) p1);
  }
}
