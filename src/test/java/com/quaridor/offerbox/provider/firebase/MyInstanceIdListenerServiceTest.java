/*
 * Checks that a token refresh for a signed-in user sends the register call to the server again.
 * The test counts the server's request log before the refresh and then looks only at the entries
 * added after it. The call runs in the background, so the test polls the session flag before it
 * reads the log.
 */
package com.quaridor.offerbox.provider.firebase;

import static org.junit.Assert.assertTrue;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.dao.SessionManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new push token of a logged-in user is registered with the server again. */
@RunWith(RobolectricTestRunner.class)
public class MyInstanceIdListenerServiceTest {

	@BeforeClass
	public static void startServer() {
		// Starts the shared replacement server that records each request as "METHOD path".
		TestServer.server();
	}

	@Test
	public void refreshedTokenRegisteredForLoggedInUser() {
		TestServer.signIn("9840000050", "Asha");
		SessionManager session = OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getProviderHelper();
		// Requests logged before this point, including those from sign-in, are left out of the
		// check below.
		int before = TestServer.server().requestLog().size();

		Robolectric.buildService(MyInstanceIdListenerService.class).create().get().onTokenRefresh();

		// Registration finishes in the background; this blocks until the session reports it, so
		// the log already holds the call.
		TestServer.waitFor(session::isGcmRegistered);
		assertTrue(TestServer.server().requestLog().subList(before, TestServer.server().requestLog().size())
				.contains("POST /api/users/registerPushNotification"));
	}
}
