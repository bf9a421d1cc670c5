package com.quaridor.offerbox.ui.offer;

/**
 * Each error must be a Throwable; it is handed to ShareActivity.onDownloadError.
 */
final class ShareErrorAction implements rx.functions.Action1 {
  private final ShareActivity activity;

  private ShareErrorAction(ShareActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ShareActivity activity) {
    return new ShareErrorAction(activity);
  }

  @Override
  public void call(Object error) {
    ShareActivity.onDownloadError(activity, (Throwable) error);
  }
}
