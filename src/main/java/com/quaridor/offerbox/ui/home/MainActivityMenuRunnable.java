package com.quaridor.offerbox.ui.home;

import android.view.MenuItem;

/**
 * Defers NavigationItemListener.navigate for one item; owner and item are fixed at creation
 * and never change.
 */
final class MainActivityMenuRunnable implements Runnable {
  private final NavigationItemListener owner;

  private final MenuItem item;

  private MainActivityMenuRunnable(NavigationItemListener owner, MenuItem item) {
    this.owner = owner;
    this.item = item;
  }

  public static Runnable create(NavigationItemListener owner, MenuItem item) {
    return new MainActivityMenuRunnable(owner, item);
  }

  @Override public void run() {
    owner.navigate(item);
  }
}
