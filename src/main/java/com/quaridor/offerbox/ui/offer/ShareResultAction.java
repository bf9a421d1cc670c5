package com.quaridor.offerbox.ui.offer;

import rx.f_2;

/**
 * Binds the share text, so each result reaches onShareResult together with the text captured at
 * creation.
 */
final class ShareResultAction implements rx.b_2.a_2 {
  private final ShareActivity activity;
  private final String shareText;

  private ShareResultAction(ShareActivity activity, String shareText) {
    this.activity = activity;
    this.shareText = shareText;
  }

  public static rx.b_2.a_2 create(ShareActivity activity, String shareText) {
    return new ShareResultAction(activity, shareText);
  }

  @Override
  public void call(Object result) {
    activity.onShareResult(shareText, (f_2) result);
  }
}
