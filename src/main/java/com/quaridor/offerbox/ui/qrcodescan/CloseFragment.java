/*
 * Fragment that inflates the OfferExpiredFragmentBinding layout and wires its OK button to
 * CloseButtonClickListener, which finishes the host activity; QRCodeScanResultActivity shows it
 * for status 3.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.databinding.OfferExpiredFragmentBinding;

public class CloseFragment extends Fragment {
  public static CloseFragment newInstance() {
    CloseFragment fragment = new CloseFragment();
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    OfferExpiredFragmentBinding binding = OfferExpiredFragmentBinding.inflate(inflater, container,
        false);

    // The listener keeps this fragment and looks up its activity only when the button is clicked.
    binding.okButton.setOnButtonClickListener(CloseButtonClickListener.create(this));
    return binding.getRoot();
  }
}
