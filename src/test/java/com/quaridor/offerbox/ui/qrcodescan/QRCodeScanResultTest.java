/*
 * Robolectric tests that drive QRCodeScanResultActivity with offers returned by real redeem calls
 * to the test server. Each test signs in, redeems offer o2 through the app's Api, and wraps the
 * returned offer in an Intent with a status extra to build the activity. The first test checks the
 * OfferRedeemedFragment content and that OK finishes with RESULT_OK and a count read back from the
 * server. The second redeems the same request twice to get status 2, then recreates the activity
 * and checks the old instance neither finishes nor sets a result.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.model.RedeemOfferRequest;
import com.quaridor.offerbox.provider.model.RedeemOfferResponse;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.offer.ScreenText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Status 1 shows the offer redeemed online; OK returns the new redeem count, as the server counts it;
 * status 2 (already redeemed) sets no result and survives a rotation. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanResultTest {

	/**
	 * Runs once before any test in the class, ahead of the sign-in and Api calls each test makes.
	 */
	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void redeemedOfferShownAndOkReturnsCount() {
		// Each test signs in with its own number, because the second test counts on its own second
		// redeem being the repeat.
		User user = TestServer.signIn("9840000020", "Asha");
		OfferBoxApp app = OfferBoxApp.get(RuntimeEnvironment.getApplication());
		Api api = app.getAppComponent().getApi();
		// The offer shown comes from a real online redeem, so the screen renders what the server
		// returned rather than an offer built in the test.
		Offer offer = TestServer.await(api.redeemOffer(new RedeemOfferRequest("QR-P1-7731", user.getUserCode(), "o2", "QR-P1-7731"))).getData().getOffer();
		Intent intent = new Intent(app, QRCodeScanResultActivity.class).putExtra("offer", Parcels.wrap(offer)).putExtra("status", 1);
		QRCodeScanResultActivity screen = Robolectric.buildActivity(QRCodeScanResultActivity.class, intent).setup().get();
		// Idling the main looper runs pending fragment transactions and posted work before the
		// fragment and text are checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OfferRedeemedFragment);
		assertTrue(ScreenText.of(screen.findViewById(R.id.container)).contains("Free samosa with tea"));

		// btnOk is a wrapper, and the clickable view is its inner R.id.btn.
		screen.findViewById(R.id.btnOk).findViewById(R.id.btn).performClick();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The expected count is fetched after the redeem rather than hard-coded, and the -1
		// default makes a missing "redeemd_count" extra fail unless the total happens to be -1.
		assertEquals(TestServer.await(api.getOfferDetails("o2")).getData().getTotalRedeems(), shadowOf(screen).getResultIntent().getIntExtra("redeemd_count", -1));
	}

	@Test
	public void alreadyRedeemedScreenStaysOpenOnRotationWithoutResult() {
		User user = TestServer.signIn("9840000021", "Asha");
		OfferBoxApp app = OfferBoxApp.get(RuntimeEnvironment.getApplication());
		Api api = app.getAppComponent().getApi();
		RedeemOfferRequest request = new RedeemOfferRequest("QR-P1-7731", user.getUserCode(), "o2", "QR-P1-7731");
		TestServer.await(api.redeemOffer(request));
		// The first redeem above consumes the offer for this user, so this identical request
		// should come back as the repeat case, status 2.
		Response<RedeemOfferResponse> again = TestServer.await(api.redeemOffer(request));
		assertEquals(2, again.getData().getStatus());
		Intent intent = new Intent(app, QRCodeScanResultActivity.class).putExtra("offer", Parcels.wrap(again.getData().getOffer()))
				.putExtra("status", 2).putExtra("message", again.getMessage());
		ActivityController<QRCodeScanResultActivity> controller = Robolectric.buildActivity(QRCodeScanResultActivity.class, intent).setup();
		// Keeps the first instance, because after recreate() controller.get() returns the new one,
		// which is the instance checked at the end.
		QRCodeScanResultActivity rotated = controller.get();

		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		// Both checks apply to the instance that was destroyed, which must not have finished or
		// set a result.
		assertFalse(rotated.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(rotated).getResultCode());
		assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof OfferRedeemedFragment);
	}
}
