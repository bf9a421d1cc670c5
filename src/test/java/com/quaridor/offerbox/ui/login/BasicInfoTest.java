/*
 * Tests the location and mobile-number screen in new and edit mode. open() builds the activity and
 * waits until both the cities and zones lists have loaded, since the spinners can only be driven
 * after that. In new mode the test picks a city, zone and area and is refused a short number. A
 * valid number must start VerifyMobileActivity with a User carrying the number, a token and the
 * chosen ids, while the stub server records a code. Edit mode, entered through the update_user
 * extra, hides the mobile layout, saves the new area locally and on the server, and finishes with
 * RESULT_OK.
 */
package com.quaridor.offerbox.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** City, zone, area and mobile -> /verifyMobile -> VerifyMobileActivity; edit mode. */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}


	private static BasicInfoActivity open(Intent intent) {
		BasicInfoActivity screen = Robolectric.buildActivity(BasicInfoActivity.class, intent).setup().get();
		TestServer.waitFor(() -> screen.cities != null && screen.zones != null);
		return screen;
	}

	@Test
	public void locationAndMobileSendCodeAndOpenVerification() {
		BasicInfoActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), BasicInfoActivity.class));
		assertFalse(screen.binding.etInput.isShown()); // the mobile number is asked for after the location
		// City index 1 is the one whose id is later expected to be c2.
		screen.binding.spinnerCity.setSelection(1);
		screen.binding.spinnerZone.performClick();
		TestServer.choose(1); // Adajan; the area list opens by itself
		TestServer.choose(0); // Pal
		screen.binding.btnContinue.performClick();
		assertTrue(screen.binding.etInput.isShown());

		// Eight digits is too short, so the screen must show the invalid-number snackbar without a
		// request, which lastOtp returning null confirms.
		screen.binding.etInput.setText("98100001");
		screen.binding.btnLogin.findViewById(R.id.btn).performClick();
		assertEquals(screen.getString(R.string.invalid_contact_number), TestServer.snackbarText(screen));
		assertNull(TestServer.server().lastOtp("98100001"));

		screen.binding.etInput.setText("9810000001");
		screen.binding.btnLogin.findViewById(R.id.btn).performClick();
		// The request completes asynchronously; peekNextStartedActivity waits without removing the
		// intent, so getNextStartedActivity below still finds it.
		TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(VerifyMobileActivity.class.getName(), next.getComponent().getClassName());
		User loginData = Parcels.unwrap(next.getParcelableExtra("login_data"));
		assertEquals("9810000001", loginData.getMobile());
		assertNotNull(loginData.getToken());
		assertEquals("c2", loginData.getCityId());
		assertEquals("z2", loginData.getZone().getId());
		assertEquals("a3", loginData.getArea().getId());
		assertNotNull(TestServer.server().lastOtp("9810000001"));
	}

	@Test
	public void editModeSavesTheNewLocation() {
		// The signed-in user, wrapped into update_user, puts the screen in edit mode with that
		// user's current location.
		User user = TestServer.signIn("9810000002", "Meena");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasicInfoActivity.class)
				.putExtra("update_user", Parcels.wrap(user));
		BasicInfoActivity screen = open(intent);
		assertEquals(View.GONE, screen.binding.layoutMobile.getVisibility());

		screen.binding.spinnerZone.performClick();
		TestServer.choose(0); // Athwa
		TestServer.choose(1); // Parle Point
		// In edit mode the same button saves the location instead of sending a code.
		screen.binding.btnLogin.findViewById(R.id.btn).performClick();
		TestServer.waitFor(screen::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		User saved = OfferBoxApp.get(screen).getAppComponent().getProviderHelper().getUser();
		assertEquals("a2", saved.getArea().getId());
		// The server's stored user is checked as raw JSON text that contains the new area id in
		// quotes.
		assertTrue(TestServer.server().user("9810000002").contains("\"a2\""));
	}
}
