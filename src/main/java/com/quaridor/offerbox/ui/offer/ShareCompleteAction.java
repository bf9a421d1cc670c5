package com.quaridor.offerbox.ui.offer;

/**
 * Signals completion to ShareActivity.onShareComplete; it carries no value.
 */
final class ShareCompleteAction implements rx.b.a_2 {
  private final ShareActivity activity;

  private ShareCompleteAction(ShareActivity activity) {
    this.activity = activity;
  }

  public static rx.b.a_2 create(ShareActivity activity) {
    return new ShareCompleteAction(activity);
  }

  @Override
  public void a() {
    activity.onShareComplete();
  }
}
