/*
 * Dismiss listener that finishes the given QRCodeScanActivity whenever its dialog closes, by OK or
 * otherwise; showOfflineUnavailableDialog attaches it, and it behaves like ResultDismissListener.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import android.content.DialogInterface;

final class UnavailableDismissListener implements DialogInterface.OnDismissListener {
  private final QRCodeScanActivity activity;

  private UnavailableDismissListener(QRCodeScanActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnDismissListener create(QRCodeScanActivity activity) {
    return new UnavailableDismissListener(activity);
  }

  @Override public void onDismiss(DialogInterface dialog) {
    activity.finish();
  }
}
