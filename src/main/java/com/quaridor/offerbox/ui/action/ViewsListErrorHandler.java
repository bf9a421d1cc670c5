/*
 * RxJava Action1 that casts each received item to Throwable and hands it, with the captured
 * ViewsListActivity, to the static ViewsListActivity.handleError.
 */
package com.quaridor.offerbox.ui.action;

final class ViewsListErrorHandler implements rx.functions.Action1 {
  private final ViewsListActivity activity;

  private ViewsListErrorHandler(ViewsListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ViewsListActivity activity) {
    return new ViewsListErrorHandler(activity);
  }

  @Override public void call(Object object) {
    ViewsListActivity.handleError(activity, (Throwable) object);
  }
}
