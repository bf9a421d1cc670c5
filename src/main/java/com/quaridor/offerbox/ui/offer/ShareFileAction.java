package com.quaridor.offerbox.ui.offer;

import java.io.File;

/**
 * Each emitted item must be a File; it is passed to ShareActivity.onImageDownloaded.
 */
final class ShareFileAction implements rx.functions.Action1 {
  private final ShareActivity activity;

  private ShareFileAction(ShareActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(ShareActivity activity) {
    return new ShareFileAction(activity);
  }

  @Override
  public void call(Object file) {
    ShareActivity.onImageDownloaded(activity, (File) file);
  }
}
