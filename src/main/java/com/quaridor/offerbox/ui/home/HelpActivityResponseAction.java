package com.quaridor.offerbox.ui.home;

import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class HelpActivityResponseAction implements Action1 {
  private final HelpActivity activity;

  private HelpActivityResponseAction(HelpActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(HelpActivity activity) {
    return new HelpActivityResponseAction(activity);
  }

  /**
   * Forwards the value to onHelpDataLoaded; a value that is not a Response throws
   * ClassCastException.
   */
  @Override public void call(Object p1) {
    activity.onHelpDataLoaded((Response) p1);
  }
}
