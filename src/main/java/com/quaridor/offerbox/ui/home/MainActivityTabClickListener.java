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
   * On every click, calls closeDrawer on the captured activity; the clicked view is not used.
   */
  @Override public void onClick(View p1) {
    activity.closeDrawer();
  }
}
