/*
 * Signs a user in against the stub server and opens the party detail screen for party p1. Once
 * both offer rows are bound, it checks the row count, the cached detail and the height of the
 * action rows. It then clears the activities already started and taps each row in turn, reading
 * the started intent to see which details screen it targets and with which offer id.
 */
package com.quaridor.offerbox.party;

import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.ui.offer.MarketOfferDetailsActivity;
import com.quaridor.offerbox.ui.offer.OfferDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A party with its offers; group 1 opens the offer details, group 2 the market offer. */
@RunWith(RobolectricTestRunner.class)
public class PartyDetailTest {

	@BeforeClass
	public static void startServer() {
		// Must run before the application builds its Api, so the server's URLs are already in the
		// system properties.
		TestServer.server();
	}

	@Test
	public void offersListedAndOpenedByGroup() {
		TestServer.signIn("9820000040", "Asha");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartyDetailActivity.class);
		intent.putExtra("extra_party_id", "p1");
		intent.putExtra("extra_party_name", "Sharma Sweets");
		PartyDetailActivity detail = Robolectric.buildActivity(PartyDetailActivity.class, intent).setup().get();
		// Row 1 being bound means the load has finished and both rows exist. The height checks
		// below also depend on the layout passes that waitFor runs.
		waitFor(() -> detail.binding.partyOfferList.findViewHolderForAdapterPosition(1) != null);
		assertEquals(2, detail.binding.partyOfferList.getAdapter().getItemCount());
		// The screen's repository holds the loaded detail under the same id that was passed in the
		// intent extra.
		assertNotNull(detail.partyRepository.getPartyDetail("p1"));
		for (android.view.View action : new android.view.View[]{detail.binding.aboutUsLayout, detail.binding.addressLayout, detail.binding.callLayout, detail.binding.partyTimeLayout}) {
			assertTrue(action.getHeight() > 0); // the dialogs' controls can be tapped
		}

		ShadowActivity shadow = shadowOf(detail);
		// Empties the started-activity queue, so the next read returns only the activity launched
		// by the tap below.
		while (shadow.getNextStartedActivity() != null) {
		}
		// Both holders are taken before any click. A holder is null if its row is not laid out,
		// and the first binding access on it would then fail.
		PartyDetailActivity.OfferAdapter.OfferViewHolder o1 = row(detail, 0), o2 = row(detail, 1);
		assertEquals("20% off on all sweets", o1.binding.titleText.getText().toString());
		o1.binding.layoutPartyOfferList.performClick();
		Intent next = shadow.getNextStartedActivity();
		assertEquals(OfferDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("o1", next.getStringExtra("offer_id"));

		assertEquals("Free samosa with tea", o2.binding.titleText.getText().toString());
		o2.binding.layoutPartyOfferList.performClick();
		next = shadow.getNextStartedActivity();
		assertEquals(MarketOfferDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("o2", next.getStringExtra("offer_id"));
	}

	/**
	 * Casts the holder at the given adapter position to the screen's own view holder type to reach
	 * its binding.
	 */
	private static PartyDetailActivity.OfferAdapter.OfferViewHolder row(PartyDetailActivity detail, int position) {
		return (PartyDetailActivity.OfferAdapter.OfferViewHolder) detail.binding.partyOfferList.findViewHolderForAdapterPosition(position);
	}
}
