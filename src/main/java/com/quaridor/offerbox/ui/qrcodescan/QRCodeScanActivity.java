/*
 * Screen that scans a QR code with the camera, redeems an offer with it and opens
 * QRCodeScanResultActivity to show the outcome. After one scan, handleCode either calls the redeem
 * API when a network is available, with RedeemResponseHandler and RedeemErrorHandler leading to
 * showRedeemResult or validateOfflineCode, or checks the code locally. A local success saves a
 * RedeemOffer, schedules SyncRedeemDataJob and marks the offer redeemed. The scanned flag limits
 * the screen to one scan and also steers the close timer.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.QrcodeScanBinding;
import com.quaridor.offerbox.provider.dao.RecentBasicOfferDao;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;
import com.quaridor.offerbox.provider.dao.RedeemOfferRepository;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.model.RedeemOffer;
import com.quaridor.offerbox.provider.model.RedeemOfferRequest;
import com.quaridor.offerbox.provider.model.RedeemOfferResponse;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.TickTimer;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QRCodeScanActivity extends BaseActivity
    implements ZBarScannerView.ResultHandler {
  /**
   * Request code for QRCodeScanResultActivity; onActivityResult relays a result only for this
   * code.
   */
  public static final int REDEEM_RESULT = 333;
  @Inject
  RecentOfferCache offerDao;
  @Inject
  RecentBasicOfferDao cacheStore;
  @Inject
  RedeemOfferRepository redeemStore;
  @Inject
  SessionManager offerCache;
  @Inject
  Api api;
  private Timer timer;
  /**
   * Set on the first scan result; later results are ignored, and the close timer stops closing the
   * screen.
   */
  private boolean scanned = false;
  private ZBarScannerView scannerView;
  private QrcodeScanBinding binding;

  /**
   * Both come from intent extras in onCreate and are null when those extras are absent.
   */
  private String offerId;
  private String partyCode;

  @Override protected void initViews() {
    getDataProvider().injectQRCodeScan(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this,
        R.layout.activity_qrcode_scan);

    setSupportActionBar(binding.toolbar.toolbar);
    setTitle("");
    binding.toolbar.titleText.setText(R.string.title_activity_qrcode_scan);
    if (getSupportActionBar()
        != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    PreferenceUtils.setQrcodeScanNew(QRCodeScanActivity
        .this, true);

    // The offer_QR_scan extra only changes the hint title; the scanning flow is the same.
    if(getIntent().getBooleanExtra("offer_QR_scan", false)) {
      binding.setTitle(getString(R.string.hint_offer_qr_code_scan));
    }else {
      binding.setTitle(getString(R.string.hint_qr_code_scan));
    }

    // Replaces the library's view finder with FramingScannerView so the frame size and the hint
    // positions are set here.
    scannerView = new ZBarScannerView(this) {
      @Override
      protected IViewFinder createViewFinderView(Context context) {
        FramingScannerView scannerView = new FramingScannerView(context);
        return scannerView;
      }
    };
    scannerView.setAutoFocus(true);
    // Limiting formats to QR code keeps the scanner from reporting other barcode types.
    List<BarcodeFormat> formats = new ArrayList<>();
    formats.add(BarcodeFormat.QRCODE);
    scannerView.setFormats(formats);
    ViewGroup contentFrame = binding.contentFrame;
    contentFrame.addView(scannerView);
    startCloseTimer();

    offerId = getIntent().getStringExtra("offer_id");
    partyCode = getIntent().getStringExtra("party_code");
    Log.d("PartyC----->", "Code---->"+ (partyCode != null));
  }

  /**
   * View finder whose framing rectangle is computed from screen height and view width, and which
   * moves the binding's hint views around that rectangle on each draw.
   */
  private class FramingScannerView extends ViewFinderView {
    public FramingScannerView(Context context) {
      super(context);
      configureFraming();
    }

    private void configureFraming() {
      // Example: on a screen 1920 px high the top offset is 1920 / 5.5 = 349.09, cast to 349.
      setTopOffset((int) (ActivityUtils
          .getScreenHeight(getContext()) / 5.5));
      setPortraitWidthRatio(0.775f);
    }

    // The frame is a square of portraitWidthRatio of the view's width, centred, topOffset px
    // from the top; until both are set and the view has a size, the library's frame is used.
    private int topOffset;
    private float portraitWidthRatio;
    private Rect framingRect;

    void setTopOffset(int topOffset) {
      this.topOffset = topOffset;
      updateFramingRect();
    }

    void setPortraitWidthRatio(float portraitWidthRatio) {
      this.portraitWidthRatio = portraitWidthRatio;
      updateFramingRect();
    }

    @Override
    public synchronized void updateFramingRect() {
      super.updateFramingRect();
      if (portraitWidthRatio > 0 && getWidth() > 0) {
        // Example: a view 1080 px wide gives width 1080 * 0.775 = 837 and left (1080 - 837) / 2 =
        // 121, so the square spans 121 to 958 across and topOffset to topOffset + 837 down.
        int width = (int) (getWidth() * portraitWidthRatio);
        int left = (getWidth() - width) / 2;
        framingRect = new Rect(left, topOffset, left + width, topOffset + width);
      }
    }

    @Override
    public Rect getFramingRect() {
      return framingRect != null ? framingRect : super.getFramingRect();
    }

    @Override
    public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      drawFramingOverlay(canvas);
    }

    // Places the hint views above and below the framing rectangle.
    private void drawFramingOverlay(Canvas canvas) {
      Rect framingRect = getFramingRect();
      if (framingRect != null) {
        FrameLayout.LayoutParams
            layoutParams = (FrameLayout.LayoutParams) binding.mboundView1.getLayoutParams();
        // The label sits 54 dp above the frame, overhanging it 16 px on each side; with the
        // rectangle above on a 1080-wide canvas the left margin is 105 and the right 1080 - 958 -
        // 16 = 106.
        layoutParams.setMargins(framingRect.left - 16, framingRect.top
            - ActivityUtils
            .dpToPx(getContext(), 54), canvas.getWidth() - framingRect.right - 16, layoutParams.bottomMargin);
        binding.mboundView1.setVisibility(View.VISIBLE);

        layoutParams =
            (FrameLayout.LayoutParams) binding.titleView.getLayoutParams();
        layoutParams.setMargins(framingRect.left - 16, framingRect.bottom - 8, canvas
            .getWidth() - framingRect.right - 16, layoutParams.bottomMargin);
        binding.titleView.setVisibility(View.VISIBLE);
      }
    }
  }

  // Closes the screen after 120 seconds without a scan; once a code was scanned,
  // the limit is pushed back by 60 seconds each time it is reached.
  private void startCloseTimer() {
    timer = new Timer();
    // The task runs every 1000 ms after a 1000 ms delay on the Timer's own thread, so elapsed
    // counts seconds.
    timer.schedule(new TimerTask() {
      int elapsed = 0;
      int limit = 120;

      @Override public void run() {
        elapsed++;
        if (elapsed >= limit) {
          if (!scanned) {
            finish();
          } else {
            // Example: after a scan before second 120, the check repeats at 180, 240 and so on
            // without closing.
            limit += 60;
          }
        }
      }
    }, 1000L, 1000L);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;
    if (item.getItemId() == android.R.id.home) {
      finish();
      handled = true;
    }
    return handled || super.onOptionsItemSelected(item);
  }

  @Override public void onDestroy() {
    timer.cancel();
    timer.purge();
    super.onDestroy();
  }

  @Override protected void onResume() {
    super.onResume();
    // Register ourselves as a handler for scan results.
    scannerView.setResultHandler(this);
    // Start camera on resume
    scannerView.startCamera();
  }

  @Override protected void onPause() {
    super.onPause();
    // Stop camera on pause
    scannerView.stopCamera();
  }

  @Override public void onBackPressed() {
    finish();
    super.onBackPressed();
  }

  @Override public void handleResult(Result rawResult) {
    // The flag makes the redeem run once even if the scanner delivers more results before the
    // camera stops.
    if (!scanned) {
      scanned = true;
      // Stop the camera before handling the code
      scannerView.stopCamera();
      handleCode(rawResult.getContents());
      offerCache.setLastQrScanTime(getApplicationContext());
    }
  }

  private void handleCode(String result) {
    if (!ActivityUtils
        .isNetworkAvailable(QRCodeScanActivity.this)) {
      Offer offer = Parcels.unwrap(getIntent().getParcelableExtra("offer"));
      // Offline, a code equal to the intent offer's own offer code redeems directly, skipping the
      // party-code and blocked-user checks of validateOfflineCode.
      if(offer != null && result.equals(offer.getOfferCode())) {
        completeRedeem(result, offer, offerId, result);
      } else {
        validateOfflineCode(result);
      }
    } else {
      String userCode = offerCache.getUser().getUserCode();
      // The request runs on the IO scheduler with callbacks on the main thread; RedeemErrorHandler
      // keeps the scanned text so a network-error message can retry it through
      // validateOfflineCode.
      subscriptions.add(api.redeemOffer(new RedeemOfferRequest(result, userCode, offerId, result))
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(RedeemResponseHandler.create(this),
              RedeemErrorHandler.create(this, result)));
    }
  }

  /**
   * Offline check against the cached offer for offerId: a match with the intent's party code
   * redeems unless the user is blocked, a mismatch or null party code shows the wrong-code dialog,
   * and a missing cache entry shows the unavailable dialog. Package-visible for
   * RedeemErrorHandler.
   */
  final void validateOfflineCode(String result) {
    Offer offer = offerDao.getOffer(offerId);
    if (offer != null) {
      if(result.equals(partyCode)){
        if (!offerCache.getUser().isRedeemBlocked()) {
          completeRedeem(result, offer, offerId, partyCode);
        } else {
          showRedeemBlocked();
        }
      } else {
        showWrongCodeDialog();
      }
    } else {
      showOfflineUnavailableDialog();
    }
  }

  private void showRedeemBlocked() {
    // Status 0 with a message makes QRCodeScanResultActivity show MessageFragment.
    Intent data = new Intent(QRCodeScanActivity.this, QRCodeScanResultActivity.class);
    data.putExtra("status", 0);
    data.putExtra("message", getString(R.string.msg_offer_redeem_blocked));
    startActivityForResult(data, REDEEM_RESULT);
  }

  private void showWrongCodeDialog() {
    // Any dismissal, by OK or otherwise, finishes this screen through ResultDismissListener.
    new AlertDialog.Builder(QRCodeScanActivity.this).setMessage(R.string.msg_offline_wrong_code)
        .setOnDismissListener(ResultDismissListener.create(this))
        .setPositiveButton(R.string.ok, null)
        .show();
  }

  private void showOfflineUnavailableDialog() {
    // As with the wrong-code dialog, any dismissal finishes this screen.
    new AlertDialog.Builder(QRCodeScanActivity.this).setMessage(R.string.msg_offer_redeem_offline_unavailable)
        .setOnDismissListener(UnavailableDismissListener.create(this))
        .setPositiveButton(R.string.ok, null)
        .show();
  }

  /**
   * Stores the RedeemOffer stamped with TickTimer time, schedules SyncRedeemDataJob, saves the
   * offer as redeemed and opens the result screen with status 1. The parameters shadow the fields
   * of the same names, so callers choose which party code is stored.
   */
  private void completeRedeem(String result, Offer offer, String offerId, String partyCode) {
    String userCode = offerCache.getUser().getUserCode();
    redeemStore.saveRedeemOffer(new RedeemOffer(result, userCode, TickTimer.currentTime(),
        offerId, partyCode));
    SyncRedeemDataJob.schedule();
    offer.setRedeemed(true);
    offer.setRedeemedTime(TickTimer.currentTime());
    offerDao.saveOffer(offer);
    Intent data = new Intent(QRCodeScanActivity.this, QRCodeScanResultActivity.class);
    data.putExtra("offer", Parcels.wrap(offer));
    data.putExtra("status", 1);
    startActivityForResult(data, REDEEM_RESULT);
  }

  /**
   * A flagged response passes the server's offer, status and message through; otherwise status 0
   * carries the message. Example: flag true, status 2 and a non-empty message open
   * OfferRedeemedFragment, which sets no redeem count.
   */
  final void showRedeemResult(Response<RedeemOfferResponse> response) {
    Intent data = new Intent(QRCodeScanActivity.this, QRCodeScanResultActivity.class);
    int status;
    if (response.isFlag()) {
      data.putExtra("offer", Parcels.wrap(response.getData().getOffer()));
      status = response.getData().getStatus();
      data.putExtra("status", status);
      data.putExtra("message", response.getMessage());
    } else {
      data.putExtra("status", 0);
      data.putExtra("message", response.getMessage());
    }
    startActivityForResult(data, REDEEM_RESULT);
  }

  /**
   * A RESULT_OK from the result screen is relayed under result_redeemed_count, with -1 when the
   * count extra is missing; in every case this screen then finishes, also for other request codes.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REDEEM_RESULT) {
      if (resultCode == RESULT_OK && data != null) {
        int redeemd_count = data.getIntExtra("redeemd_count", -1);
        Intent intent = new Intent();
        intent.putExtra("result_redeemed_count", redeemd_count);
        setResult(RESULT_OK, intent);
        finish();
      }
    }
    finish();
  }
}
