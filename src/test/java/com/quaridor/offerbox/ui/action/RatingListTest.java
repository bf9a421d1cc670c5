/*
 * Seeds a rating on offer o2 through the Api, then opens the rating list and waits until the
 * rater's full name appears. It also checks that the list was loaded through the v2 rating list
 * endpoint.
 */
package com.quaridor.offerbox.ui.action;

import static com.quaridor.offerbox.TestServer.await;
import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertTrue;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.RatingRequest;
import com.quaridor.offerbox.ui.offer.ScreenText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All ratings of a market offer, as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class RatingListTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void listsRatingsFromServer() {
		TestServer.signIn("9830000031", "Lata");
		// Seeds one rating so the list has a row for the signed-in user.
		await(OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getApi()
				.ratingOffer(new RatingRequest(1, "o2", 3, null)));
		RatingActivity screen = Robolectric.buildActivity(RatingActivity.class, RatingActivity.newIntent(
				RuntimeEnvironment.getApplication(), 1, "o2", 1, false, 0, true)).setup().get();
		// The row shows the rater's first name with the surname the test server gives users.
		waitFor(() -> ScreenText.of(screen.binding.ratings).contains("Lata Tester"));
		assertTrue(TestServer.server().requestLog().contains("POST /api/v2/offers/getRatingList"));
	}
}
