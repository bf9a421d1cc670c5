/*
 * Checks the contact-us hub's routing. For each of five rows, a click must start the expected form
 * activity with the matching "type" extra. The e-mail row must start an ACTION_SENDTO intent with
 * a mailto URI. The three parallel arrays rows, screens and types are indexed together, so they
 * must keep the same length and order.
 */
package com.quaridor.offerbox.ui.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each row of the contact-us hub opens its form with its type; the e-mail row writes to support. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void rowsOpenFormsWithTheirTypesAndEmailRowWritesToSupport() {
		TestServer.signIn("9840000001", "Asha");
		ContactUsActivity hub = Robolectric.buildActivity(ContactUsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class)).setup().get();

		// Index i of rows, screens and types describes one row; for example, index 1 expects
		// NotificationQRScanProblemActivity with type 2.
		int[] rows = {R.id.giveOffer, R.id.qRCodeScanningProblem, R.id.notificationProblem, R.id.giveFeedOrSuggesion, R.id.makeComplaint};
		Class<?>[] screens = {AddOfferActivity.class, NotificationQRScanProblemActivity.class, NotificationQRScanProblemActivity.class,
				ComplaintActivity.class, ComplaintActivity.class};
		int[] types = {4, 2, 3, 1, 0};
		for (int i = 0; i < rows.length; i++) {
			assertTrue(((TextView) hub.findViewById(rows[i])).length() > 0); // each row says what it opens
			hub.findViewById(rows[i]).performClick();
			// getNextStartedActivity removes the intent from the queue, so each iteration reads
			// only the intent started by its own click.
			Intent next = shadowOf(hub).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// -1 is the fallback, so a row that sends no type extra fails here instead of passing
			// as 0.
			assertEquals(types[i], next.getIntExtra("type", -1));
		}

		assertTrue(((TextView) hub.findViewById(R.id.tvContactEmail)).length() > 0);
		hub.findViewById(R.id.tvContactEmail).performClick();
		Intent mail = shadowOf(hub).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:support@help.example", mail.getDataString());
	}
}
