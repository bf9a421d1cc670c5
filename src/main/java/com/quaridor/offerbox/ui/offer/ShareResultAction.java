package com.quaridor.offerbox.ui.offer;

import rx.Subscriber;

/**
 * Binds the share text, so each result reaches ShareActivity.access$3000 together with the text captured at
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
    ShareActivity.access$3000(activity, shareText, (Subscriber) result);
  }
}
