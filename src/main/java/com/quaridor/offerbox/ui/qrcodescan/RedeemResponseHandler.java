/*
 * Success callback for the online redeem request that passes each response, unchecked-cast to
 * Response<RedeemOfferResponse>, to showRedeemResult on the activity given at creation.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import com.quaridor.offerbox.provider.model.RedeemOfferResponse;
import com.quaridor.offerbox.provider.rest.Response;

import rx.functions.Action1;

final class RedeemResponseHandler implements Action1 {
  private final QRCodeScanActivity activity;

  private RedeemResponseHandler(QRCodeScanActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(QRCodeScanActivity activity) {
    return new RedeemResponseHandler(activity);
  }

  @Override public void call(Object response) {
    activity.showRedeemResult((Response<RedeemOfferResponse>) response);
  }
}
