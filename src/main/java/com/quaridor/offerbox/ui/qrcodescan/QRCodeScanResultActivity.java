package com.quaridor.offerbox.ui.qrcodescan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.QrcodeScanResultBinding;
import com.quaridor.offerbox.provider.model.Offer;

import org.parceler.Parcels;

/**
 * Result screen that reads offer, status and message from its intent and shows one fragment in the
 * container: MessageFragment for status 0, OfferRedeemedFragment for 1 or 2, CloseFragment for 3.
 * Invalid combinations finish at once. For status 1, going back or an emptied container on a
 * back-stack change returns RESULT_OK with the offer's redeem count plus one, which
 * QRCodeScanActivity relays.
 */
public class QRCodeScanResultActivity extends BaseActivity
    implements FragmentManager.OnBackStackChangedListener {
  private FragmentManager fragmentManager;
  private Offer offer;
  private int status;
  private String message;
  private QrcodeScanResultBinding binding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding  = DataBindingUtil.setContentView(this, R.layout.activity_qrcode_scan_result);

    readExtras();

    fragmentManager = getSupportFragmentManager();
    fragmentManager.addOnBackStackChangedListener(this);

    // Finishes when status is missing (-1), status 1 lacks an offer, or status 0 or 2 lacks a
    // message; status 2 does not check the offer here, and status 3 needs neither.
    if (status == -1 || (status == 1 && offer == null) || ((status == 0
        || status == 2)
        && TextUtils.isEmpty(message))) {
      finish();
    } else {
      switch (status) {
        case 0:
          showFragment(MessageFragment.newInstance(message));
          break;
        case 1:
        case 2:
          showFragment(OfferRedeemedFragment.newInstance(offer, status));
          break;
        case 3:
          showFragment(CloseFragment.newInstance());
          break;
        default:
          finish();
          break;
      }
    }
  }

  public void readExtras() {
    offer = Parcels.unwrap(getIntent().getParcelableExtra(
        "offer"));
    status = getIntent().getIntExtra("status", -1);
    message = getIntent().getStringExtra("message");
  }

  private void showFragment(Fragment fragment) {
    if (fragment != null) {
      // replace is committed without addToBackStack, so no back-stack entry is added.
      fragmentManager.beginTransaction()
          .replace(R.id.container, fragment)
          .commit();
    }
  }

  @Override public void onBackStackChanged() {
    if (fragmentManager.findFragmentById(R.id.container) == null) {
      if (status == 1) {
        Intent intent = new Intent();
        intent.putExtra("redeemd_count", offer.getTotalRedeems() + 1);
        setResult(RESULT_OK, intent);
      }
      finish();
    }
  }

  @Override public void onBackPressed() {
    if (status == 1
        && status != 2) {
      Intent intent = new Intent();
      intent.putExtra("redeemd_count", offer.getTotalRedeems() + 1);
      setResult(RESULT_OK, intent);
    }
    finish();
    super.onBackPressed();
  }
}
