/*
 * Error callback for the online redeem request: a failure whose message equals the app's
 * network-error string falls back to the offline check on the scanned code kept in query, another
 * non-null message is shown as a snackbar, and a failure without a message is only printed.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import com.quaridor.offerbox.R;

import rx.functions.Action1;

final class RedeemErrorHandler implements Action1 {
  private final QRCodeScanActivity activity;
  private final String query;

  private RedeemErrorHandler(QRCodeScanActivity activity, String query) {
    this.activity = activity;
    this.query = query;
  }

  public static Action1 create(QRCodeScanActivity activity, String query) {
    return new RedeemErrorHandler(activity, query);
  }

  @Override public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
    String error = ((Throwable) throwable).getLocalizedMessage();
    if (error != null) {
      if (error.equals(activity.getString(R.string.msg_network_error))) {
        activity.validateOfflineCode(query);
      } else {
        activity.showSnackbar(error);
      }
    }
  }
}
