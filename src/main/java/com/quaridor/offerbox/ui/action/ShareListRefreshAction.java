/*
 * Parameterless RxJava Action0 that, whenever invoked, calls the static
 * ShareListActivity.handleCompleted with the activity captured at creation.
 */
package com.quaridor.offerbox.ui.action;

final class ShareListRefreshAction implements rx.functions.Action0 {
  private final ShareListActivity activity;

  private ShareListRefreshAction(ShareListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action0 create(ShareListActivity activity) {
    return new ShareListRefreshAction(activity);
  }

  @Override public void call() {
    ShareListActivity.handleCompleted(activity);
  }
}
