/*
 * Checks that an offer the user viewed on the server, not through the cache, is written into the
 * recent-offer cache when the sync service runs. The view is made through the Api, then the
 * service is started with one command. The test polls until the cache says retrieval is done and
 * then reads the offer back.
 */
package com.quaridor.offerbox.provider.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.dao.RecentOfferCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offers the user viewed (on the server) are cached on the device once. */
@RunWith(RobolectricTestRunner.class)
public class SyncRecentOffersServiceTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void viewedOffersCachedAndMarkedRetrieved() {
		TestServer.signIn("9840000080", "Asha");
		OfferBoxApp app = OfferBoxApp.get(RuntimeEnvironment.getApplication());
		// Opening offer details through the Api records a view on the server without touching the
		// device's recent cache.
		TestServer.await(app.getAppComponent().getApi().getOfferDetails("o3")); // viewed, e.g. on another phone
		RecentOfferCache recent = app.getOfferBoxComponent().getRecentStore();

		// startCommand(0, 1) delivers one start with no flags and start id 1; the service's work
		// then runs in the background.
		Robolectric.buildService(SyncRecentOffersService.class).create().startCommand(0, 1);

		// Polls until the cache marks its retrieval done, after which the offer must be present.
		TestServer.waitFor(recent::isRetrieved);
		assertEquals("o3", recent.getOffer("o3").getOfferId());
	}
}
