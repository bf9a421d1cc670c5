/*
 * Drives the verification-code screen against the shared test server. open builds the login_data
 * extra, asks the server for a code for the number, starts the activity and moves time forward
 * until manual entry shows. submit types a code, taps Next, and returns whatever activity the
 * screen started, or null. The tests then check the three outcomes: a number without an account
 * goes to registration, a registered number is stored in the session and goes home with the task
 * cleared, and a wrong code stays on screen with the server's message. Each test uses its own
 * number so that server state from other tests does not mix in.
 */
package com.quaridor.offerbox.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.model.VerifyMobileRequest;
import com.quaridor.offerbox.provider.model.Zone;
import com.quaridor.offerbox.ui.home.MainActivity;
import com.quaridor.offerbox.ui.registration.RegistrationStep1;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code from the server -> /login -> registration (new user) or home (registered user). */
@RunWith(RobolectricTestRunner.class)
public class VerifyMobileTest {

	/**
	 * Runs once per class; calling TestServer.server() is enough to get the shared server going
	 * before any request.
	 */
	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	/** Opens the screen with login_data as BasicInfoActivity builds it and waits for manual entry. */
	private static VerifyMobileActivity open(String mobile) {
		OfferBoxApp app = OfferBoxApp.get(RuntimeEnvironment.getApplication());
		// an installed app is signed; SignatureHasher reads the signature
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("0a1b")};
		User loginData = new User();
		loginData.setMobile(mobile);
		// The real verifyMobile call returns the token and also makes the server issue the code
		// that lastOtp reads later.
		loginData.setToken(TestServer.await(app.getAppComponent().getApi().verifyMobile(new VerifyMobileRequest(mobile))).getData());
		loginData.setCity("Surat");
		loginData.setCityId("c1");
		loginData.setZone(new Zone("z1", "Athwa"));
		loginData.setArea(new Zone.Area("a1", "Ghod Dod Road", "z1"));
		Intent intent = new Intent(app, VerifyMobileActivity.class).putExtra("login_data", Parcels.wrap(loginData));
		VerifyMobileActivity screen = Robolectric.buildActivity(VerifyMobileActivity.class, intent).setup().get();
		// Moving the main looper 31 seconds ahead makes the screen fall back to step3, the
		// manual-entry step; the asserts below check that neither progress bar is left showing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertEquals(View.VISIBLE, screen.binding.step3.getVisibility());
		assertEquals(View.GONE, screen.binding.progressLogin.getVisibility());
		assertEquals(View.GONE, screen.binding.progressEditNumber.getVisibility());
		return screen;
	}

	private static Intent submit(VerifyMobileActivity screen, String code) {
		screen.binding.editMobile.setText(code);
		// btnNext is a shared button layout, and the view that takes the click is its inner
		// R.id.btn.
		screen.binding.btnNext.findViewById(R.id.btn).performClick();
		// Stops waiting once an activity has started or the login spinner has gone, so a refused
		// code ends the wait instead of hanging it.
		TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null
				|| screen.binding.progressLogin.getVisibility() != View.VISIBLE);
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void newUserGoesToRegistration() {
		VerifyMobileActivity screen = open("9810000011");
		// lastOtp reads the code the server issued inside open, so the first attempt is the
		// correct code.
		Intent next = submit(screen, TestServer.server().lastOtp("9810000011"));

		assertEquals(RegistrationStep1.class.getName(), next.getComponent().getClassName());
		User user = Parcels.unwrap(next.getParcelableExtra("user"));
		assertEquals("9810000011", user.getMobile());
		assertEquals("a1", user.getArea().getId());
		// The user passed to registration carries the mobile number and area from login_data, and
		// still has no first name.
		assertNull(user.getFirstName());
	}

	@Test
	public void registeredUserIsSavedAndGoesHome() {
		TestServer.signIn("9810000012", "Kiran");
		SessionManager session = OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getProviderHelper();
		// Logging out on the device while the server keeps the account means the session checks
		// below can only pass if this screen saved the user.
		session.logout();

		VerifyMobileActivity screen = open("9810000012");
		Intent next = submit(screen, TestServer.server().lastOtp("9810000012"));

		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		// The mask checks that both bits are set and ignores any other flags on the intent.
		assertEquals(flags, next.getFlags() & flags);
		assertTrue(session.isLoggedIn());
		assertEquals("Kiran", session.getUser().getFirstName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void wrongCodeShowsTheServerMessage() {
		VerifyMobileActivity screen = open("9810000013");
		// Picks whichever of two fixed codes differs from the issued one, so the submitted code is
		// wrong in every case.
		String wrong = "0000".equals(TestServer.server().lastOtp("9810000013")) ? "1111" : "0000";
		// When the code is refused no activity starts, so submit returns null.
		assertNull(submit(screen, wrong));

		assertEquals("Invalid verification code.", TestServer.snackbarText(screen));
		assertEquals(View.VISIBLE, screen.binding.btnNext.getVisibility());
		assertFalse(screen.isFinishing());
	}
}
