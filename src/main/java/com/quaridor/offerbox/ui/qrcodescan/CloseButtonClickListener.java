/*
 * OK-button listener for CloseFragment that finishes the activity currently hosting the fragment.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

final class CloseButtonClickListener implements CustomButton.OnButtonClickListener {
  private final CloseFragment fragment;

  private CloseButtonClickListener(CloseFragment fragment) {
    this.fragment = fragment;
  }

  public static CustomButton.OnButtonClickListener create(CloseFragment fragment) {
    return new CloseButtonClickListener(fragment);
  }

  @Override public void onButtonClick(View button) {
    // Finishing the host removes the fragment with it; no result is set, so the caller receives
    // the default cancelled result.
    fragment.getActivity().finish();
  }
}
