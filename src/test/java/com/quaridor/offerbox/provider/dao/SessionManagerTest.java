/*
 * Saves a user built from JSON through the SessionManager that AppComponent provides and reads it
 * back. It then checks that logout clears the user, the login time, the user's notification and
 * redeem stores, the notification preference and the user component.
 */
package com.quaridor.offerbox.provider.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.provider.OfferBoxComponent;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.provider.model.RedeemOffer;
import com.quaridor.offerbox.provider.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session as the app holds it: AppComponent's SessionManager over the app's preferences. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

	private final Application application = RuntimeEnvironment.getApplication();
	private final OfferBoxApp app = OfferBoxApp.get(application);
	private final SessionManager session = app.getAppComponent().getProviderHelper();

	private static User user() {
		// Carries a nested zone object, so the read-back also shows that nested data survives
		// saving.
		return new Gson().fromJson("{\"id\":\"u1\",\"token\":\"tok-1\",\"mobile\":\"9876543210\",\"firstName\":\"Asha\","
				+ "\"zone\":{\"id\":\"z1\",\"name\":\"North\"}}", User.class);
	}

	@Test
	public void savedUserIsReadBackAndLoggedIn() {
		session.saveUser(user());

		assertTrue(session.isLoggedIn());
		User saved = session.getUser();
		assertEquals("tok-1", saved.getToken());
		assertEquals("9876543210", saved.getMobile());
		assertEquals("North", saved.getZone().getName());
		// Saving a user also makes a user component available on the app.
		assertNotNull(app.getUserComponent());
	}

	@Test
	public void logoutClearsThePreferencesAndTheUsersStores() {
		session.saveUser(user());
		SessionManager.setLoginTime(application);
		// Held across the logout: the checks below read these same store objects, so logout has to
		// empty them, not just replace them.
		OfferBoxComponent stores = app.getOfferBoxComponent();
		Notification notification = new Notification();
		notification.notificationId = "n1";
		notification.type = Notification.TYPE_OFFER;
		stores.getCache().storeNotification(notification);
		stores.getOfferRepository().saveRedeemOffer(new RedeemOffer("QR-1", "U-1", 1L, "o1", "P-1"));

		session.logout();

		assertFalse(session.isLoggedIn());
		assertNull(session.getUser());
		// Kept through PreferenceUtils in the default file that AppModule injects: cleared as well.
		assertEquals(0L, SessionManager.getLoginTime(application));
		assertTrue(stores.getCache().getNotifications().isEmpty());
		assertTrue(stores.getOfferRepository().getRedeemOffers().isEmpty());
		// After logout, the notification preference reads as disabled.
		assertFalse(app.getPreferences().notificationPreference().isEnabled());
		assertNull(app.getUserComponent());
	}
}
