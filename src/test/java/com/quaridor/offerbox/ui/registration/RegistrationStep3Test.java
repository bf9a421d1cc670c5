/*
 * Drives the third registration screen for a signed-in user. The user goes in as a
 * Parceler-wrapped "user" extra, and the screen loads zones and business types from the test
 * server in the background. The test fills every field through the real spinners, then reads the
 * Business that travels on to RegistrationStep2 in the started intent.
 */
package com.quaridor.offerbox.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.Business;
import com.quaridor.offerbox.provider.model.User;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Business details (zones and active business types from the server) -> RegistrationStep2. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationStep3Test {

	/**
	 * Runs once for the class, before any screen is built, because the screen fetches its lists as
	 * soon as it is set up.
	 */
	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}


	@Test
	public void businessDetailsGoOnToPersonalDetails() {
		User user = TestServer.signIn("9810000041", null);
		user.setUserType("0");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationStep3.class).putExtra("user", Parcels.wrap(user));
		RegistrationStep3 screen = Robolectric.buildActivity(RegistrationStep3.class, intent).setup().get();
		// Both lists arrive asynchronously, so a spinner opened before they are set would have
		// nothing to offer.
		TestServer.waitFor(() -> screen.zones != null && screen.businessTypes != null);
		// the inactive type is not offered; "Other" closes the list
		assertEquals(Arrays.asList("Retail", "Textiles", "Other"), screen.businessTypeNames);

		screen.binding.inputField.setText("Mehta Textiles");
		screen.binding.spinnerZone.performClick();
		// Picks are by position: zone 0 and then area 1 of that zone must come out as the ids z1
		// and a2 checked below.
		TestServer.choose(0); // Athwa; the area list opens by itself
		TestServer.choose(1); // Parle Point
		screen.binding.spinnerBusinessType.performClick();
		TestServer.choose(1); // Textiles
		screen.binding.spinnerPost.performClick();
		TestServer.choose(1); // Partner
		screen.binding.btnNext.findViewById(R.id.btn).performClick();

		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(RegistrationStep2.class.getName(), next.getComponent().getClassName());
		Business business = Parcels.<User>unwrap(next.getParcelableExtra("user")).getBusiness();
		assertEquals("Mehta Textiles", business.getCompanyName());
		assertEquals("z1", business.getZone().getId());
		assertEquals("a2", business.getArea().getId());
		assertEquals("b2", business.getBusinessType());
		assertEquals("2", business.getDesignation()); // Partner
	}
}
