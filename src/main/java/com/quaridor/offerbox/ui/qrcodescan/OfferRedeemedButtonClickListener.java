/*
 * OK-button listener for OfferRedeemedFragment that, for status 1, reports RESULT_OK with the
 * offer's redeem count plus one under "redeemd_count", then finishes the host activity if the
 * fragment is still attached.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

final class OfferRedeemedButtonClickListener implements CustomButton.OnButtonClickListener {
  private final OfferRedeemedFragment fragment;

  private OfferRedeemedButtonClickListener(OfferRedeemedFragment fragment) {
    this.fragment = fragment;
  }

  public static CustomButton.OnButtonClickListener create(OfferRedeemedFragment fragment) {
    return new OfferRedeemedButtonClickListener(fragment);
  }

  /**
   * Only status 1 sets the result here; status 2 closes without one.
   */
  @Override
  public void onButtonClick(View button) {
    if (fragment.status == 1) {
      Intent intent = new Intent();
      // Example: an offer reporting 4 total redeems sends 5, counting the redeem just made.
      intent.putExtra("redeemd_count", fragment.offer.getTotalRedeems() + 1);
      fragment.getActivity().setResult(Activity.RESULT_OK, intent);
    }
    if (fragment.getActivity() != null) {
      fragment.getActivity().finish();
    }
  }
}
