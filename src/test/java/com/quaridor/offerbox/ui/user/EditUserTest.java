/*
 * Edits the signed-in user's name, zone and area on EditUserActivity, then checks that the
 * session's stored user changed and that the screen finished with RESULT_OK.
 */
package com.quaridor.offerbox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new name, zone and area -> /users/update -> saved, RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class EditUserTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}


	@Test
	public void nameAndZoneAreUpdated() {
		TestServer.signIn("9810000101", "Gita");
		EditUserActivity screen = Robolectric.buildActivity(EditUserActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EditUserActivity.class)).setup().get();
		// The zone list loads in the background, and the spinner has nothing to offer until it is
		// set.
		TestServer.waitFor(() -> screen.zones != null);

		screen.binding.etName.setText("Gita Patel");
		screen.binding.spinnerZone.performClick();
		// Zone 1 and then area 1 within it must come out as the ids z2 and a4 checked below.
		TestServer.choose(1); // Adajan; the area list opens by itself
		TestServer.choose(1); // Honey Park
		screen.binding.btnUpdate.findViewById(R.id.btn).performClick();
		// Finishing marks the end of the update round trip, so the stored user can be read
		// straight after.
		TestServer.waitFor(screen::isFinishing);

		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		User saved = screen.sessionManager.getUser();
		assertEquals("Gita Patel", saved.getFullName());
		assertEquals("z2", saved.getZone().getId());
		assertEquals("a4", saved.getArea().getId());
	}
}
