/*
 * Click listener that closes a dialog fragment: every click, on whichever view, calls dismiss on
 * the fragment captured when create built the listener.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
  private final OfferIndicatorDialogFragment fragment;

  private DismissDialogClickListener(OfferIndicatorDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(OfferIndicatorDialogFragment fragment) {
    return new DismissDialogClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.dismiss();
  }
}
