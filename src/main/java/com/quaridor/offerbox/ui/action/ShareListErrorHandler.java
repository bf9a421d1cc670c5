package com.quaridor.offerbox.ui.action;

final class ShareListErrorHandler implements rx.b.b_2 {
  private final ShareListActivity activity;

  private ShareListErrorHandler(ShareListActivity activity) {
    this.activity = activity;
  }

  public static rx.b.b_2 create(ShareListActivity activity) {
    return new ShareListErrorHandler(activity);
  }

  /**
   * Anything other than a Throwable throws ClassCastException before the activity is reached.
   */
  @Override public void call(Object object) {
    ShareListActivity.onError(activity, (Throwable) object);
  }
}
