/*
 * Fragment that shows one message passed through its arguments and closes its host on OK.
 * newInstance stores the text under "message", onCreate reads it back into the message field, and
 * onCreateView binds that field into the inflated layout, so loading must happen before the view
 * is created. An empty or missing message finishes the host instead.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.databinding.OfferRedeemFailedFragmentBinding;

public class MessageFragment extends Fragment {
  private String message;

  public static MessageFragment newInstance(String message) {
    MessageFragment fragment = new MessageFragment();
    Bundle bundle = new Bundle();
    bundle.putString("message", message);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loadMessage();
  }

  /**
   * Reads from the arguments Bundle set by newInstance, so the fragment must be created through
   * it; TextUtils.isEmpty treats both null and "" as empty.
   */
  public void loadMessage() {
    message = getArguments().getString("message");
    if (TextUtils.isEmpty(message)) {
      getActivity().finish();
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    OfferRedeemFailedFragmentBinding binding =
        OfferRedeemFailedFragmentBinding.inflate(inflater, container, false);
    binding.setMessage(message);
    binding.executePendingBindings();
    binding.okButton.setOnButtonClickListener(MessageButtonClickListener.create(this));

    return binding.getRoot();
  }
}
