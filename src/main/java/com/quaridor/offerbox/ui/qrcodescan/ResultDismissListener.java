/*
 * Dismiss listener that finishes the given QRCodeScanActivity whenever its dialog closes, by OK or
 * otherwise; showWrongCodeDialog attaches it.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import android.content.DialogInterface;

final class ResultDismissListener implements DialogInterface.OnDismissListener {
  private final QRCodeScanActivity activity;

  private ResultDismissListener(QRCodeScanActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnDismissListener create(QRCodeScanActivity activity) {
    return new ResultDismissListener(activity);
  }

  @Override public void onDismiss(DialogInterface dialog) {
    activity.finish();
  }
}
