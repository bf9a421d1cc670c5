package com.quaridor.offerbox.ui.offer;

import android.content.Intent;
import android.view.View;

/**
 * Keeps the Intent given at creation, so every click passes that same Intent to
 * ShareActivity.shareToMessenger (Messenger).
 */
final class ShareTwitterClickListener implements View.OnClickListener {
  private final ShareActivity activity;
  private final Intent intent;

  private ShareTwitterClickListener(ShareActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  public static View.OnClickListener create(ShareActivity activity, Intent intent) {
    return new ShareTwitterClickListener(activity, intent);
  }

  @Override
  public void onClick(View view) {
    ShareActivity.shareToMessenger(activity, intent, view);
  }
}
