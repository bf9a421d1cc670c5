package com.quaridor.offerbox.ui.home;

import android.view.View;

final class MainActivityTabClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityTabClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityTabClickListener(activity);
  }

  /**
   * On every click, passes the clicked view and the captured activity to
   * MainActivity.handleTabClick.
   */
  @Override public void onClick(View p1) {
    MainActivity.handleTabClick(activity, p1);
  }
}
