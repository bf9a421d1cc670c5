/*
 * Checks the group-2 market offer screen. A rating is posted through the API first, so the
 * screen's ratings list and its own-rating value are known. A second test sets the stars inline,
 * submits them, and compares the average and totals shown on screen with the server's figures.
 * Text spread over nested layouts is read with ScreenText, and every wait polls because the
 * details and the ratings load asynchronously.
 */
package com.quaridor.offerbox.ui.offer;

import static com.quaridor.offerbox.TestServer.await;
import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.model.RatingRequest;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.ui.ImagePreviewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DecimalFormat;
import java.util.List;

/** A market offer (group 2) with its ratings, and rating it inline. */
@RunWith(RobolectricTestRunner.class)
public class MarketOfferDetailsTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	private static Api api() {
		return OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getApi();
	}

	/**
	 * Defaults to o2, the offer that both rating tests use.
	 */
	private static MarketOfferDetailsActivity open() {
		return open("o2");
	}

	private static MarketOfferDetailsActivity open(String offerId) {
		// Every test passes the same party name and party code with the flag false, so only the
		// offer id changes between them.
		return Robolectric.buildActivity(MarketOfferDetailsActivity.class, MarketOfferDetailsActivity.newIntent(
				RuntimeEnvironment.getApplication(), offerId, "Sharma Sweets", "QR-P1-7731", false)).setup().get();
	}

	@Test
	public void showsDetailAndRatings() {
		TestServer.signIn("9830000011", "Kiran");
		// The rating of 4 is posted before the screen opens, so it shows up both in the ratings
		// list and as the screen's own rating.
		await(api().ratingOffer(new RatingRequest(1, "o2", 4, null)));

		MarketOfferDetailsActivity screen = open();
		// The ratings list loads after the details, so the wait is on the reviewer's name and not
		// on the title.
		waitFor(() -> ScreenText.of(screen.binding.ratingsListContainer).contains("Kiran Tester"));

		assertEquals("Free samosa with tea", screen.binding.titleText.getText().toString());
		assertEquals("One samosa free with every tea.", screen.binding.descriptionText.getText().toString());
		// Both sides are formatted with the same "0.0" pattern, so the check holds whatever the
		// exact average is; an average of 4 shows as "4.0".
		assertEquals(new DecimalFormat("0.0").format(screen.offer.getAverageRating()), screen.binding.averageRatingNo.getText().toString());
		assertEquals(4, screen.offer.getRating());
		// o2 has one picture: the pager at the top holds it, and a tap previews it
		assertEquals(1, screen.binding.offerViewPager.getChildCount());
		screen.binding.offerViewPager.getChildAt(0).performClick();
		assertEquals(ImagePreviewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unknownOfferClosesAsNotFound() {
		TestServer.signIn("9830000013", "Kiran");
		MarketOfferDetailsActivity screen = open("o404");
		waitFor(screen::isFinishing);
		// The screen finishes with result code 60 when the offer id is unknown, and the test pins
		// that value.
		assertEquals(60, shadowOf(screen).getResultCode());
	}

	@Test
	public void inlineRatingIsSavedAndNewTotalsShown() {
		TestServer.signIn("9830000012", "Nisha");
		MarketOfferDetailsActivity screen = open();
		// The wait makes sure the offer and its average are on screen before the rating changes,
		// so the rating acts on a loaded offer.
		waitFor(() -> screen.offer != null && screen.binding.averageRatingNo.length() > 0);

		screen.binding.myRating.setRating(5);
		// Setting the stars alone does not submit anything; the tap on the remarks label after it
		// does, and the wait then watches the local offer pick up the 5.
		screen.binding.remarksLabel.performClick();
		waitFor(() -> screen.offer.getRating() == 5);

		// The server's own copy supplies the expected rating, average and total, so the screen is
		// checked against what the server actually stored.
		Offer onServer = await(api().getOfferDetails("o2")).getData();
		assertEquals(5, onServer.getRating());
		assertEquals(new DecimalFormat("0.0").format(onServer.getAverageRating()), screen.binding.averageRatingNo.getText().toString());
		// The two count rows are joined with " | " in the same way ScreenText joins labels, so a
		// total of 3 reads "3 | Rating". The joined string is also the failure message.
		String counts = ScreenText.of(screen.binding.layoutActionsCount1) + " | " + ScreenText.of(screen.binding.layoutActionsCount2);
		assertTrue(counts, counts.contains(onServer.getTotalRatings() + " | Rating"));
		List<String> log = TestServer.server().requestLog();
		// Inline rating is expected on the v2 saveRating endpoint.
		assertTrue(log.contains("POST /api/v2/offers/saveRating"));
	}
}
