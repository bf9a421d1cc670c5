/*
 * Checks the two forced-logout paths. An expired token is signalled by a broadcast, and a blocked
 * user by the stub server's answer to a getStatusList call sent through RetrofitTransformer. After
 * each signal the main looper is idled, the session must be logged out, and the application must
 * have started an alert activity that clears the task. The alerts' positive buttons then lead to
 * BasicInfoActivity in a fresh task or to CloseActivity, and each alert finishes itself.
 */
package com.quaridor.offerbox.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.ui.CloseActivity;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gates of section 12: an expired session and a blocked user log out and show their alert. */
@RunWith(RobolectricTestRunner.class)
public class SessionGatesTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	/**
	 * JUnit builds a new instance for each test method, so these fields are set after the
	 * class-level server start has run.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final SessionManager session = OfferBoxApp.get(app).getAppComponent().getProviderHelper();

	@Test
	public void expiredTokenLogsOutAndAsksToSignInAgain() {
		TestServer.signIn("9810000021", "Arjun");
		app.sendBroadcast(new Intent("com.merabox.action.token_expired"));
		// Idling the main looper runs the queued broadcast receiver before the assertions below.
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(session.isLoggedIn());
		// The alert is started from the application context, not from an activity, so the test
		// reads it from shadowOf(app).
		Intent alert = shadowOf(app).getNextStartedActivity();
		assertEquals(SessionExpiredAlertActivity.class.getName(), alert.getComponent().getClassName());
		assertClearsTask(alert);

		SessionExpiredAlertActivity screen = Robolectric.buildActivity(SessionExpiredAlertActivity.class, alert).setup().get();
		screen.findViewById(com.quaridor.offerbox.R.id.positiveButton).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(BasicInfoActivity.class.getName(), next.getComponent().getClassName());
		// Masking with the two flags checks that both are set while ignoring any other flags.
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		assertEquals(flags, next.getFlags() & flags);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void blockedUserSeesTheServerMessageAndTheAppCloses() {
		TestServer.signIn("9810000022", "Neha");
		// The block is set on the server after sign-in, so only the API calls made afterwards see
		// it.
		TestServer.server().setBlocked("9810000022", true);
		// The call is awaited through RetrofitTransformer, and the test expects the logout and
		// alert to follow from the blocked response.
		TestServer.await(OfferBoxApp.get(app).getAppComponent().getApi().getStatusList().compose(new RetrofitTransformer<>()));
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(session.isLoggedIn());
		Intent alert = shadowOf(app).getNextStartedActivity();
		assertEquals(UserBlockedAlertActivity.class.getName(), alert.getComponent().getClassName());
		assertClearsTask(alert);

		UserBlockedAlertActivity screen = Robolectric.buildActivity(UserBlockedAlertActivity.class, alert).setup().get();
		android.widget.TextView message = screen.findViewById(com.quaridor.offerbox.R.id.message);
		// The alert shows the blocked-account message exactly as this text.
		assertEquals("Your account has been blocked. Please contact support.", message.getText().toString());
		screen.findViewById(com.quaridor.offerbox.R.id.positiveButton).performClick();
		assertEquals(CloseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	/** The alert replaces the logged-in screens (MainActivity would crash on the null user), so Back leaves the app. */
	private static void assertClearsTask(Intent alert) {
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		assertEquals(flags, alert.getFlags() & flags);
	}
}
