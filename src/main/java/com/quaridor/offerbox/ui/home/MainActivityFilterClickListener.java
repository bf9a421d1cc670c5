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
   * On every click, passes the clicked view and the captured activity to
   * MainActivity.handleFilterClick.
   */
  @Override public void onClick(View p1) {
    MainActivity.handleFilterClick(activity, p1);
  }
}
