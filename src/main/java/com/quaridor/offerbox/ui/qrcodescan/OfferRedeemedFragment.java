/*
 * Fragment shown by QRCodeScanResultActivity for status 1 or 2 that displays the offer from its
 * arguments, renders its title as HTML and runs a footer clock. newInstance wraps the offer with
 * Parceler and stores the status; onCreate unwraps both and finishes the host when the offer is
 * missing. The offer and status fields are package-visible so OfferRedeemedButtonClickListener can
 * read them. The clock starts in onResume, pauses in onPause and stops in onDestroy.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaridor.offerbox.databinding.RedeemSuccessFragmentBinding;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.TickTimer;

import org.parceler.Parcels;

public class OfferRedeemedFragment extends Fragment {
  /**
   * Assigned in onCreateView; the clock only starts in onResume, which comes after that
   * assignment.
   */
  private RedeemSuccessFragmentBinding binding;
  Offer offer;
  int status;

  private final TickTimer clock = new TickTimer() {
    @Override
    public void onTick(long millis) {
      // Formats each tick as a 12-hour time with seconds and AM/PM, for example 03:07:09 PM.
      binding.footerView.setText
          (DateFormat.format("hh:mm:ss aaa", millis));
    }
  };

  public static OfferRedeemedFragment newInstance(Offer offer, int status) {
    OfferRedeemedFragment fragment = new OfferRedeemedFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("offer", Parcels.wrap(offer));
    bundle.putInt("status", status);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      offer = Parcels.unwrap(getArguments().getParcelable(
          "offer"));
      status = getArguments().getInt("status");
    }
    // Also covers a missing arguments Bundle, since offer then stays null.
    if (offer == null) {
      getActivity().finish();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = RedeemSuccessFragmentBinding.inflate(inflater, container, false);
    binding.setOffer(offer);

    // The view can still be created after onCreate has called finish, so a null offer leaves the
    // label untouched here.
    if (offer != null) {
      String title = offer.getTitle();

      binding.labelView.setText(ActivityUtils.fromHtml
          (getActivity(), title));
    }

    binding.okButton.setOnButtonClickListener(OfferRedeemedButtonClickListener.create(this));

    return binding.getRoot();
  }

  /**
   * A view teardown sets RESULT_OK with totalRedeems + 1 for status 1 only, and finishes the host
   * unless the teardown is for a configuration change.
   */
  @Override
  public void onDestroyView() {
    final Intent intent = new Intent();
    if (offer != null && status == 1) {
      intent.putExtra("redeemd_count", offer.getTotalRedeems() + 1);
      getActivity().setResult(Activity.RESULT_OK, intent);
    }
    if (!getActivity().isChangingConfigurations()) {
      getActivity().finish();
    }
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    clock.start();
  }

  @Override
  public void onPause() {
    super.onPause();
    clock.pause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    clock.stop();
  }
}
