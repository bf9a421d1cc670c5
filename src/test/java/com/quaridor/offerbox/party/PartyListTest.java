/*
 * The first test loads the first offer type from the stub server, opens its party list, filters
 * the list by name and taps the match through to the party detail intent. The second test points
 * the API at a closed port and checks that the screen replaces its progress view with the network
 * error view.
 */
package com.quaridor.offerbox.party;

import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.OfferType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parties of an offer type, the name search, and a tap to the party detail. */
@RunWith(RobolectricTestRunner.class)
public class PartyListTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void partiesOfTypeListedSearchedAndOpened() {
		TestServer.signIn("9820000030", "Asha");
		// Takes the first offer type the server returns; the header assertion below expects it to
		// be named Food.
		OfferType food = TestServer.await(OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getApi().getOfferTypes()).getData().get(0);
		PartyListActivity list = Robolectric.buildActivity(PartyListActivity.class,
				PartyListActivity.newIntent(RuntimeEnvironment.getApplication(), food)).setup().get();
		waitFor(() -> list.binding.partyList.findViewHolderForAdapterPosition(0) != null);
		assertEquals("Food", list.binding.headerTitle.getText().toString());
		// Only one party belongs to this type before any search is entered.
		assertEquals(1, list.binding.partyList.getAdapter().getItemCount());

		list.binding.searchBox.setText("tailor"); // Blue Tailors is of another type
		// Read with no wait after setText, so the empty result is applied synchronously: the list
		// is hidden and the footer shown.
		assertEquals(View.GONE, list.binding.partyList.getVisibility());
		assertEquals(View.VISIBLE, list.binding.footer.getVisibility());
		// The upper-case query still finds the party, so the name filter ignores case.
		list.binding.searchBox.setText("SHARMA");
		waitFor(() -> list.binding.partyList.findViewHolderForAdapterPosition(0) != null);
		PartyListActivity.PartyAdapter.PartyViewHolder row =
				(PartyListActivity.PartyAdapter.PartyViewHolder) list.binding.partyList.findViewHolderForAdapterPosition(0);
		assertEquals("Sharma Sweets", row.binding.titleText.getText().toString());

		row.binding.layoutPartyList.performClick();
		// The click's started intent targets PartyDetailActivity and carries the tapped party's
		// id.
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(PartyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("p1", next.getStringExtra("extra_party_id"));
	}

	@Test
	public void serverUnreachableShowsRetryInsteadOfProgress() {
		// Built locally rather than fetched, because the API cannot be reached in this test.
		OfferType food = new OfferType();
		food.setId("t1");
		food.setName("Food");
		System.setProperty("offerbox.api.url", "http://127.0.0.1:1/api"); // nothing listens there
		try {
			PartyListActivity list = Robolectric.buildActivity(PartyListActivity.class,
					PartyListActivity.newIntent(RuntimeEnvironment.getApplication(), food)).setup().get();
			waitFor(() -> list.binding.networkError.rootLayout.getVisibility() == View.VISIBLE);
			// Checked after the error view appears: the progress container must not stay visible
			// alongside it.
			assertEquals(View.GONE, list.binding.progressView.progressContainer.getVisibility());
		} finally {
			// Calling server() rewrites all three URL properties, undoing the override above for
			// tests that run later in the same JVM.
			TestServer.server();
		}
	}
}
