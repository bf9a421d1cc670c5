/*
 * Checks the QR scanner's three outcomes. scan opens the scanner with the offer id and party code,
 * as the offer screens do, feeds scanned contents to the ZBar view, and waits for the result
 * screen to start. A matching code online is redeemed through the server and records the scan
 * time. A wrong code is refused with status 0 and the server's message. With no network, a cached
 * offer is queued locally, a sync job is scheduled, and the cached copy is marked redeemed.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.evernote.android.job.JobManager;
import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.OfferBoxComponent;
import com.quaridor.offerbox.provider.model.Offer;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scanned party code redeems the offer online, is refused with the server's message, or is queued offline. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanTest {

	/**
	 * The app is taken afresh for each test instance, and all its components hang off it.
	 */
	private final OfferBoxApp app = OfferBoxApp.get(RuntimeEnvironment.getApplication());

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	/** Opens the scanner as the offer screens do, and lets the camera stand-in read a code. */
	private Intent scan(String offerId, String partyCode, String contents) {
		// The extras use the same keys the offer screen sends, "offer_id" and "party_code".
		Intent intent = new Intent(app, QRCodeScanActivity.class).putExtra("offer_id", offerId).putExtra("party_code", partyCode);
		QRCodeScanActivity screen = Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup().get();
		// deliverScan hands the contents to the ZBar view inside contentFrame, and its true return
		// confirms the scan was accepted.
		assertTrue(((ZBarScannerView) ((ViewGroup) screen.findViewById(R.id.contentFrame)).getChildAt(0)).deliverScan(contents));
		// The result screen starts only after the redeem finishes, online or queued, so the wait
		// is on the started activity.
		TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(QRCodeScanResultActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void partyCodeRedeemsOnline() {
		TestServer.signIn("9840000010", "Asha");
		// The scanned contents equal the expected party code, so this is the accepted case.
		Intent result = scan("o1", "QR-P1-7731", "QR-P1-7731");

		assertTrue(TestServer.server().requestLog().contains("POST /api/offers/redeemOffer"));
		assertEquals(1, result.getIntExtra("status", -1));
		assertEquals("o1", ((Offer) Parcels.unwrap(result.getParcelableExtra("offer"))).getOfferId());
		// A successful scan stores a last-scan time in the offer store, and any positive value
		// counts.
		assertTrue(app.getOfferBoxComponent().getOfferStore().getLastQrScanTime(app) > 0);
	}

	@Test
	public void wrongCodeShowsServerMessage() {
		TestServer.signIn("9840000011", "Asha");
		// The scanned contents differ from the expected party code, so the server refuses, and its
		// message and status 0 are handed to the result screen.
		Intent result = scan("o1", "QR-P1-7731", "QR-P2-1408");

		assertEquals(0, result.getIntExtra("status", -1));
		assertEquals("This QR code does not belong to Sharma Sweets.", result.getStringExtra("message"));
	}

	@Test
	public void offlineScanOfCachedOfferIsQueuedForSync() {
		TestServer.signIn("9840000012", "Asha");
		OfferBoxComponent component = app.getOfferBoxComponent();
		// The offer is cached in the recent store first, because an offline scan works on the
		// cached copy.
		component.getRecentStore().saveOffer(TestServer.await(component.getApi().getOfferDetails("o1")).getData());
		// A null active network makes the app treat the device as offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Jobs left over from earlier tests are cancelled, so the single job counted below belongs
		// to this scan.
		JobManager.instance().cancelAllForTag("job_sync_redeem_data");

		Intent result = scan("o1", "QR-P1-7731", "QR-P1-7731");

		assertEquals(1, result.getIntExtra("status", -1));
		// Offline, the redeem is saved to the local repository, one sync job is scheduled, and the
		// cached offer is flagged redeemed, all while the status is still 1.
		assertEquals(1, component.getOfferRepository().getRedeemOffers().size());
		assertEquals(1, JobManager.instance().getAllJobRequestsForTag("job_sync_redeem_data").size());
		assertTrue(component.getRecentStore().getOffer("o1").isRedeemed());
	}
}
