/*
 * OK-button listener for MessageFragment that finishes the host activity while the fragment is
 * attached, and does nothing once getActivity() returns null.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

final class MessageButtonClickListener implements CustomButton.OnButtonClickListener {
  private final MessageFragment fragment;

  private MessageButtonClickListener(MessageFragment fragment) {
    this.fragment = fragment;
  }

  public static CustomButton.OnButtonClickListener create(MessageFragment fragment) {
    return new MessageButtonClickListener(fragment);
  }

  @Override public void onButtonClick(View button) {
    // A detached fragment has no activity, so finishing is skipped rather than dereferencing null.
    if (fragment.getActivity() != null) {
      fragment.getActivity().finish();
    }
  }
}
