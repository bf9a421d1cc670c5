package com.quaridor.offerbox.ui.offer;

import java.io.File;

/**
 * Each emitted item must be a File; it is passed to onShareFile.
 */
final class ShareFileAction implements rx.b.b_2 {
  private final ShareActivity activity;

  private ShareFileAction(ShareActivity activity) {
    this.activity = activity;
  }

  public static rx.b.b_2 create(ShareActivity activity) {
    return new ShareFileAction(activity);
  }

  @Override
  public void call(Object file) {
    activity.onShareFile((File) file);
  }
}
