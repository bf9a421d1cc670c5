/*
 * Parameterless RxJava Action0 that, whenever invoked, calls the static
 * ViewsListActivity.handleCompleted with the activity captured at creation.
 */
package com.quaridor.offerbox.ui.action;

final class ViewsListRefreshAction implements rx.functions.Action0 {
  private final ViewsListActivity activity;

  private ViewsListRefreshAction(ViewsListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action0 create(ViewsListActivity activity) {
    return new ViewsListRefreshAction(activity);
  }

  @Override public void call() {
    ViewsListActivity.handleCompleted(activity);
  }
}
