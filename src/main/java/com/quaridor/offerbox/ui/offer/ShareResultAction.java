package com.quaridor.offerbox.ui.offer;

import rx.Subscriber;

/**
 * Binds the share text, so each result reaches ShareActivity.downloadImage together with the text captured at
 * creation.
 */
final class ShareResultAction implements rx.Observable.OnSubscribe {
  private final ShareActivity activity;
  private final String shareText;

  private ShareResultAction(ShareActivity activity, String shareText) {
    this.activity = activity;
    this.shareText = shareText;
  }

  public static rx.Observable.OnSubscribe create(ShareActivity activity, String shareText) {
    return new ShareResultAction(activity, shareText);
  }

  @Override
  public void call(Object result) {
    ShareActivity.downloadImage(activity, shareText, (Subscriber) result);
  }
}
