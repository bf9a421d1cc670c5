/*
 * Checks the loved-offers screen. One offer is liked through the API and awaited before the screen
 * starts. The screen must then list exactly that offer, bind its texts, and save it to offerStore.
 * Clicking the row must start PartyDetailActivity with the party's id as a string extra. The
 * expected texts and ids come from the stub server's data for that offer.
 */
package com.quaridor.offerbox.ui.home;

import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.party.PartyDetailActivity;
import com.quaridor.offerbox.provider.model.LikeDislikeRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loved offers from the server are listed, stored, and a row opens its party. */
@RunWith(RobolectricTestRunner.class)
public class LovedOffersListTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void lovedOfferListedAndOpensItsParty() {
		TestServer.signIn("9820000020", "Asha");
		// Liking happens before the screen starts, so its first load already includes the offer;
		// the request uses the same arguments HomeTest uses for a like.
		TestServer.await(OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getApi()
				.likeDislikeOffer(new LikeDislikeRequest(1, "o1")));

		LovedOffersListActivity loved = Robolectric.buildActivity(LovedOffersListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LovedOffersListActivity.class)).setup().get();
		waitFor(() -> loved.binding.offersList.findViewHolderForAdapterPosition(0) != null);
		assertEquals(1, loved.binding.offersList.getAdapter().getItemCount());
		LovedOffersListActivity.OfferAdapter.OfferViewHolder row =
				(LovedOffersListActivity.OfferAdapter.OfferViewHolder) loved.binding.offersList.findViewHolderForAdapterPosition(0);
		// priceText is expected to hold the party's name, not a price.
		assertEquals("Sharma Sweets", row.binding.priceText.getText().toString());
		assertEquals("20% off on all sweets", row.binding.descText.getText().toString());
		assertEquals("o1", loved.offerStore.getLikedBasicOffers().get(0).getOfferId());

		// The click target is the row's offerList view rather than itemView.
		row.binding.offerList.performClick();
		Intent next = shadowOf(loved).getNextStartedActivity();
		assertEquals(PartyDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("p1", next.getStringExtra("extra_party_id"));
	}
}
