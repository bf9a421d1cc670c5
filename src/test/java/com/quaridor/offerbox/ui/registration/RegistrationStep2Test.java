/*
 * Checks the personal-details step. open signs in a user with no name, logs the device out and
 * sets type "1", so registration has to save the session itself. A full name, gender and date
 * register the user and go home with the task cleared. An existing user who keeps the stored
 * gender is updated and the screen closes with RESULT_OK. A name without a space is refused with a
 * snackbar. An install-referrer broadcast received before registration makes the server record the
 * qualifying referrer.
 */
package com.quaridor.offerbox.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.ui.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Full name, gender and birth date -> /users/registerUser -> user saved -> home, with the referrers. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationStep2Test {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	/**
	 * One session object is shared by all tests, so each test logs out or signs in before it
	 * relies on it.
	 */
	private final SessionManager session = OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getProviderHelper();

	/** A new user as RegistrationStep1 passes it on (type employee), not yet saved on the device. */
	private RegistrationStep2 open(String mobile) {
		User user = TestServer.signIn(mobile, null);
		// Logging out removes the device copy, so a later isLoggedIn can only be true if this
		// screen saved the user.
		session.logout();
		user.setUserType("1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationStep2.class).putExtra("user", Parcels.wrap(user));
		return Robolectric.buildActivity(RegistrationStep2.class, intent).setup().get();
	}

	@Test
	public void detailsRegisterTheUserAndGoHome() {
		RegistrationStep2 screen = open("9810000051");
		screen.binding.inputName.setText("Asha Mehta");
		screen.binding.female.performClick();
		// Checks that llBirthdate is the label's parent, so the tap below lands on the row the
		// user sees.
		assertEquals(screen.binding.llBirthdate, screen.binding.labelBirthdate.getParent()); // the row the user taps
		screen.binding.llBirthdate.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month argument counts from zero, so 7 is shown as 8 in the label; the label is
		// day/month/year with no zero padding.
		picker.updateDate(1995, 7, 15);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the looper delivers the date-set callback that fills in the label.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("15/8/1995", screen.binding.labelBirthdate.getText().toString());

		// Submit's clickable view is the inner R.id.btn of the shared button layout.
		screen.binding.btnSubmit.findViewById(R.id.btn).performClick();
		TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		assertEquals(flags, next.getFlags() & flags);
		assertTrue(session.isLoggedIn());
		User saved = session.getUser();
		assertEquals("Asha Mehta", saved.getFullName());
		// Tapping female saves gender "1".
		assertEquals("1", saved.getGender());
		// The server stores the birth date in the same format as the label.
		assertTrue(TestServer.server().user("9810000051").contains("\"birthDate\":\"15/8/1995\""));
	}

	@Test
	public void updateKeepsTheStoredGender() {
		User user = TestServer.signIn("9810000053", "Meera"); // gender "0"
		user.setBirthDate("15/8/1995");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationStep2.class).putExtra("user", Parcels.wrap(user));
		RegistrationStep2 screen = Robolectric.buildActivity(RegistrationStep2.class, intent).setup().get();
		// A stored gender of "0" opens with male already selected, so submitting changes nothing
		// the user did not choose.
		assertTrue(screen.binding.male.isSelected());

		screen.binding.btnSubmit.findViewById(R.id.btn).performClick();
		TestServer.waitFor(screen::isFinishing);
		// For a user already on the device, submit finishes with RESULT_OK and does not go home.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	@Test
	public void nameWithoutSpaceIsRefused() {
		RegistrationStep2 screen = open("9810000052");
		// A single word is not accepted as a full name.
		screen.binding.inputName.setText("Asha");
		screen.binding.btnSubmit.findViewById(R.id.btn).performClick();

		// The refusal shows the check_fullName string, starts nothing, and saves no session.
		assertEquals(screen.getString(R.string.check_fullName), TestServer.snackbarText(screen));
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(session.isLoggedIn());
	}

	@Test
	public void pendingReferenceSendsReferrerEmails() {
		// The store's install-referrer broadcast, as the manifest receives it.
		Context app = RuntimeEnvironment.getApplication();
		// The broadcast carries the referrer id, and idling the looper lets the receiver handle it
		// before the screen opens.
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()).putExtra("referrer", "ref-100"));
		shadowOf(Looper.getMainLooper()).idle();

		RegistrationStep2 screen = open("9850000011");
		// Referrers are loaded asynchronously, so submit waits until they are there and they go
		// out with the request.
		TestServer.waitFor(() -> screen.referrers != null);
		screen.binding.inputName.setText("Ravi Shah");
		screen.binding.male.performClick();
		screen.binding.llBirthdate.performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		screen.binding.btnSubmit.findViewById(R.id.btn).performClick();
		TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

		// seed.json: ref-100 has asha@example.com at actionCount 101 and ravi@example.com at 7
		String registered = TestServer.server().user("9850000011");
		// Of the two entries seeded for ref-100, only the one at actionCount 101 appears in the
		// stored list; the one at 7 is left out.
		assertTrue(registered, registered.contains("\"referrers\":[\"asha@example.com\"]"));
	}
}
