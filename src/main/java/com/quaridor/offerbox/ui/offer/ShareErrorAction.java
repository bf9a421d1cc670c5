package com.quaridor.offerbox.ui.offer;

/**
 * Each error must be a Throwable; it is handed to ShareActivity.onShareError.
 */
final class ShareErrorAction implements rx.b.b_2 {
  private final ShareActivity activity;

  private ShareErrorAction(ShareActivity activity) {
    this.activity = activity;
  }

  public static rx.b.b_2 create(ShareActivity activity) {
    return new ShareErrorAction(activity);
  }

  @Override
  public void call(Object error) {
    activity.onShareError((Throwable) error);
  }
}
