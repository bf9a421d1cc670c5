package com.quaridor.offerbox.ui.offer;

import android.content.Intent;
import android.view.View;

/**
 * Keeps the Intent given at creation, so every click passes that same Intent to ShareActivity.shareToWhatsAppBusiness (WhatsApp Business).
 */
final class ShareEmailClickListener implements View.OnClickListener {
  private final ShareActivity activity;
  private final Intent intent;

  private ShareEmailClickListener(ShareActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  public static View.OnClickListener create(ShareActivity activity, Intent intent) {
    return new ShareEmailClickListener(activity, intent);
  }

  @Override
  public void onClick(View view) {
    ShareActivity.shareToWhatsAppBusiness(activity, intent, view);
  }
}
