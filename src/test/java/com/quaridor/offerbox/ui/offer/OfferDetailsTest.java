/*
 * Checks the group-1 offer screen as it is opened from a party. It checks the text that is shown
 * and the placeholder links in it, that the offer is written to the local offer store, and that
 * the latest comments are fetched. It also checks that a like reaches the server and updates the
 * count and the saved list of liked offers, that an expired offer hides its actions, and that
 * redeeming with camera permission opens the scanner for a result. Data is prepared through the
 * API first, and every wait polls the screen or the server.
 */
package com.quaridor.offerbox.ui.offer;

import static com.quaridor.offerbox.TestServer.await;
import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.CommentRequest;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.ui.ImagePreviewActivity;
import com.quaridor.offerbox.ui.contactus.ContactUsActivity;
import com.quaridor.offerbox.ui.home.HelpActivity;
import com.quaridor.offerbox.ui.qrcodescan.QRCodeScanActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** An offer (group 1) as PartyDetail opens it, liking it, redeeming it; an expired one. */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	private static Api api() {
		return OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getApi();
	}

	private static OfferDetailsActivity open(String offerId) {
		return Robolectric.buildActivity(OfferDetailsActivity.class, OfferDetailsActivity.newIntent(
				RuntimeEnvironment.getApplication(), offerId, "Sharma Sweets", "QR-P1-7731", false)).setup().get();
	}

	@Test
	public void showsOfferCachesItAndLoadsLatestComments() {
		TestServer.signIn("9830000001", "Asha");
		// The comment is posted before the screen opens, so the comments list has a known entry to
		// wait for.
		await(api().commentOffer(new CommentRequest(1, "o1", "Lovely sweets", null)));

		OfferDetailsActivity screen = open("o1");
		// Both conditions are needed: comments arrive after the details, and the list may show
		// rows before the posted comment is among them.
		waitFor(() -> screen.binding.comments.getChildCount() > 0 && ScreenText.of(screen.binding.comments).contains("Lovely sweets"));

		assertEquals("20% off on all sweets", screen.binding.offerTitle.getText().toString());
		assertEquals("Any box of sweets, 20% off at the counter.", screen.binding.offerDescription.getText().toString());
		// $name$ becomes the user's name, $contactus$ the linked label
		assertTrue(screen.binding.remarks.getText().toString().startsWith("Hi Asha Tester, show this at the counter."));
		((Spanned) screen.binding.remarks.getText()).getSpans(0, screen.binding.remarks.length(), ClickableSpan.class)[0].onClick(screen.binding.remarks);
		assertEquals(ContactUsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(ScreenText.of(screen.binding.comments).contains("Asha Tester"));
		// offerStore holds the offer that the screen just displayed, so the cached title matches
		// the shown one.
		Offer cached = screen.offerStore.getOffer("o1");
		assertEquals("20% off on all sweets", cached.getTitle());
		// The request log proves the comments came from this endpoint and not only from the cached
		// offer.
		assertTrue(TestServer.server().requestLog().contains("POST /api/offers/getOfferCommentsDetail"));
	}

	@Test
	public void unknownOfferClosesAsNotFound() {
		TestServer.signIn("9830000003", "Asha");
		OfferDetailsActivity screen = open("o404");
		waitFor(screen::isFinishing);
		// Same contract as on the market screen: an unknown id finishes the screen with result
		// code 60.
		assertEquals(60, shadowOf(screen).getResultCode());
	}

	@Test
	public void likeReachesServerAndUpdatesCount() {
		TestServer.signIn("9830000002", "Ravi");
		OfferDetailsActivity screen = open("o3");
		// Waiting for the like row's click listener makes sure the tap below reaches a handler and
		// is not lost.
		waitFor(() -> screen.offer != null && screen.binding.likeLayout.hasOnClickListeners());
		// o3 has one picture: the pager at the top holds it as soon as the offer is shown, and a tap previews it
		assertEquals(1, screen.binding.offerViewPager.getChildCount());
		screen.binding.offerViewPager.getChildAt(0).performClick();
		assertEquals(ImagePreviewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// $help$ in the description shows as the linked label
		assertEquals("Buy one shirt, get the second at half price. Sizes? Help", screen.binding.offerDescription.getText().toString());
		((Spanned) screen.binding.offerDescription.getText()).getSpans(0, screen.binding.offerDescription.length(), ClickableSpan.class)[0].onClick(screen.binding.offerDescription);
		assertEquals(HelpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// The count is read before the tap so the increase can be checked as exactly one.
		int before = screen.offer.getTotalLikes();

		screen.binding.likeLayout.performClick();
		// The like is sent asynchronously, so this fetches the offer from the server again on each
		// poll until it reports the offer as liked.
		waitFor(() -> await(api().getOfferDetails("o3")).getData().isLiked());
		Offer onServer = await(api().getOfferDetails("o3")).getData();

		assertEquals(before + 1, screen.offer.getTotalLikes());
		// Equal to the server's count, so the increase is not only a local one.
		assertEquals(onServer.getTotalLikes(), screen.offer.getTotalLikes());
		assertTrue(ScreenText.of(screen.binding.layoutActionsCount1).contains(screen.offer.getTotalLikes() + " | Likes"));
		// The liked offer's id is also added to the "loved_offer_list" preference string.
		assertTrue(PreferenceUtils.getString(screen, "loved_offer_list", "").contains("o3"));
	}

	@Test
	public void expiredOfferSaysSoAndOffersNoActions() {
		TestServer.signIn("9830000110", "Viewer0"); // already a viewer of o4 in UserListsTest: its view count stays
		OfferDetailsActivity screen = open("o4");
		waitFor(() -> screen.offer != null && screen.binding.offerTitle.getText().length() > 0);

		// For an expired offer the expired banner shows its heading and text, and the whole
		// actions row is hidden.
		assertEquals(View.VISIBLE, screen.binding.offerExpired.rootLayout.getVisibility());
		assertTrue(ScreenText.of(screen.binding.offerExpired.rootLayout).startsWith("Offer expired | This offer has ended"));
		assertEquals(View.GONE, screen.binding.layoutActions.getVisibility());
	}

	@Test
	public void redeemWithCameraGrantedOpensScanner() {
		TestServer.signIn("9850000004", "Mina");
		// Permission is granted before the screen opens, so the redeem action goes straight to the
		// scanner with no permission prompt.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		OfferDetailsActivity screen = open("o1");
		waitFor(() -> screen.offer != null && screen.binding.offerTitle.getText().length() > 0);

		screen.binding.actionMenu.performClick();
		// The scanner is started for a result, so the wait uses the for-result queue and not the
		// plain started-activity queue.
		waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(QRCodeScanActivity.class.getName(), next.intent.getComponent().getClassName());
		// Request code 333 is what the result comes back under, and the test pins it.
		assertEquals(333, next.requestCode);
		assertEquals("o1", next.intent.getStringExtra("offer_id"));
		// The offer id and party code are passed on unchanged from the intent that opened the
		// screen.
		assertEquals("QR-P1-7731", next.intent.getStringExtra("party_code"));
	}
}
