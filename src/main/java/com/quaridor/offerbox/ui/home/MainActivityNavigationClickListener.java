package com.quaridor.offerbox.ui.home;

import android.view.View;

final class MainActivityNavigationClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityNavigationClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityNavigationClickListener(activity);
  }

  /**
   * On every click, passes the clicked view and the captured activity to
   * MainActivity.handleNavigationClick.
   */
  @Override public void onClick(View p1) {
    MainActivity.handleNavigationClick(activity, p1);
  }
}
