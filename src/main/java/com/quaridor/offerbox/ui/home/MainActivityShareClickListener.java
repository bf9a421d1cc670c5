package com.quaridor.offerbox.ui.home;

import android.view.View;

final class MainActivityShareClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityShareClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityShareClickListener(activity);
  }

  /**
   * On every click, passes the clicked view and the captured activity to
   * MainActivity.handleShareClick.
   */
  @Override public void onClick(View p1) {
    MainActivity.handleShareClick(activity, p1);
  }
}
