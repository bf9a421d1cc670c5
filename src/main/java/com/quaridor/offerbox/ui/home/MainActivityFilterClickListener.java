package com.quaridor.offerbox.ui.home;

import android.view.View;

final class MainActivityFilterClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityFilterClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityFilterClickListener(activity);
  }

  /**
   * On every click, reloads the offer types through loadOfferTypes on the captured activity
   * (the retry button of the error panel).
   */
  @Override public void onClick(View p1) {
    activity.loadOfferTypes();
  }
}
