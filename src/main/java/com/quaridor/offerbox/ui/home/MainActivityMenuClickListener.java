package com.quaridor.offerbox.ui.home;

import android.view.View;

final class MainActivityMenuClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityMenuClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityMenuClickListener(activity);
  }

  @Override public void onClick(View p1) {
    // On every click, calls closeDrawer on the captured activity; the clicked view is not used.
    activity.closeDrawer();
  }
}
