/*
 * Drives the viewers list and the redeem list against views and redeems made through the Api. The
 * viewers test creates 26 views so the first page holds 25 and a second page holds one. It then
 * counts requests in the server log to check that loading stops after a short page. The redeem
 * test taps a row and checks that the redeemer's details go to the info screen.
 */
package com.quaridor.offerbox.ui.action;

import static com.quaridor.offerbox.TestServer.await;
import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.RedeemInfo;
import com.quaridor.offerbox.provider.model.RedeemOfferRequest;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.ui.offer.ScreenText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Who viewed / liked / shared / redeemed an offer. Views, likes and shares are the
 * same user list over another endpoint, so the views list stands for them, with the paging rule;
 * the redeem list has rows of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	private static Api api() {
		return OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getApi();
	}

	/**
	 * How many times this exact request line occurs in the server's log.
	 */
	private static int requests(String line) {
		return Collections.frequency(TestServer.server().requestLog(), line);
	}

	@Test
	public void viewsListShowsViewersAndLoadsTheNextPageOnlyAfterAFullOne() {
		// 26 users view the ended offer o4 (no other test opens it)
		for (int i = 0; i < 26; i++) {
			// Each pass signs in a new user with mobile suffixes 10 to 35, so 26 distinct viewers
			// are recorded.
			TestServer.signIn("98300001" + (10 + i), "Viewer" + i);
			await(api().getOfferDetails("o4"));
		}
		// Counted before the screen opens, so only this screen's requests are compared.
		int before = requests("POST /api/offers/getOfferViewsDetail");
		ViewsListActivity screen = Robolectric.buildActivity(ViewsListActivity.class, ViewsListActivity.newIntent(
				RuntimeEnvironment.getApplication(), 1, "o4", 26)).setup().get();
		RecyclerView list = screen.findViewById(R.id.views);
		// Waits for a full first page of 25 and at least one row laid out.
		waitFor(() -> list.getAdapter().getItemCount() == 25 && list.getChildCount() > 0);
		assertTrue(ScreenText.of(list.getChildAt(0)).contains("Viewer25 Tester")); // latest first

		// Reaching the last row of a full page triggers the next page, which adds the 26th viewer.
		list.scrollToPosition(24);
		waitFor(() -> list.getAdapter().getItemCount() == 26);
		list.scrollToPosition(25);
		// Gives background work twenty more polling rounds, so a third page request, if one were
		// sent, would show up in the count.
		for (int i = 0; i < 20; i++) {
			waitFor(() -> true);
		}
		assertEquals(2, requests("POST /api/offers/getOfferViewsDetail") - before); // 1 < 25: end reached
	}

	@Test
	public void redeemListShowsRedeemersAndOpensTheirTimes() {
		User user = TestServer.signIn("9830000041", "Gita");
		// The redeem request takes two code strings, the user's code and the offer id.
		await(api().redeemOffer(new RedeemOfferRequest("QR-P2-1408", user.getUserCode(), "o3", "QR-P2-1408")));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemListActivity.class);
		intent.putExtra("offer_id", "o3");
		// total_redeems is the count the screen is told to expect.
		intent.putExtra("total_redeems", 1);
		RedeemListActivity screen = Robolectric.buildActivity(RedeemListActivity.class, intent).setup().get();
		RecyclerView list = screen.findViewById(R.id.redeems);
		waitFor(() -> ScreenText.of(list).contains("Gita Tester"));

		View row = list.getChildAt(0).findViewById(R.id.layoutUserInfo);
		// A laid-out row with real height is one the user can tap.
		assertTrue(row.getHeight() > 0); // the row a user taps holds the redeemer
		row.performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(RedeemInfoActivity.class.getName(), next.getComponent().getClassName());
		// The redeemer's details go to RedeemInfoActivity as a Parceler parcel.
		RedeemInfo info = Parcels.unwrap(next.getParcelableExtra("redeem_info"));
		assertEquals("Gita Tester", info.getName());
	}
}
