/*
 * RxJava Action1 that casts each received item to Throwable and hands it, with the captured
 * ShareListActivity, to the static ShareListActivity.handleError.
 */
package com.quaridor.offerbox.ui.action;

final class ShareListErrorHandler implements rx.functions.Action1 {
  private final ShareListActivity activity;

  private ShareListErrorHandler(ShareListActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ShareListActivity activity) {
    return new ShareListErrorHandler(activity);
  }

  @Override public void call(Object object) {
    ShareListActivity.handleError(activity, (Throwable) object);
  }
}
