/*
 * server() is the entry every other helper calls first: it starts one StubServer per JVM and
 * re-points the URL properties on each call. signIn builds on await to log a user in through the
 * real Api. await, awaitError and waitFor all run the Robolectric main looper while they poll,
 * since replies and layout only progress when that looper runs.
 */
package com.quaridor.offerbox;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.quaridor.offerbox.provider.model.LoginRequest;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.model.VerifyMobileRequest;
import com.quaridor.offerbox.provider.rest.Api;

import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import stubserver.StubServer;

/**
 * Test plumbing shared by the job tests: the API replacement server (stubs/server) started once,
 * the three server settings pointed at it, and a wait for Rx results that come back on the main
 * thread (RetrofitTransformer observes on it), draining the main looper meanwhile.
 * Call server() before the application is created (a @BeforeClass), since AppModule reads
 * offerbox.api.url when it builds the Api.
 */
public final class TestServer {

	/**
	 * Started once and kept for every test class in the JVM. Access is guarded by the synchronized
	 * server().
	 */
	private static StubServer server;

	private TestServer() {
	}

	public static synchronized StubServer server() {
		if (server == null) {
			server = StubServer.start(0);
		}
		// Set on every call, not only the first, so a test that points offerbox.api.url elsewhere
		// can call server() again to restore all three properties.
		System.setProperty("offerbox.api.url", server.apiUrl());
		System.setProperty("offerbox.ack.url", server.baseUrl());
		System.setProperty("offerbox.referrer.url", server.baseUrl());
		return server;
	}

	/**
	 * Signs a user in through the app's own Api (/verifyMobile, the code from the server, /login,
	 * and /users/registerUser when a first name is given) and saves it as the screens do, so a job
	 * test starts logged in. Returns the saved user.
	 */
	public static User signIn(String mobile, String firstName) {
		// Ensures the server field is set before lastOtp is read below.
		server();
		OfferBoxApp app = OfferBoxApp.get(RuntimeEnvironment.getApplication());
		Api api = app.getAppComponent().getApi();
		// The data of the verifyMobile reply goes into the login request together with the
		// one-time code the server recorded for this number.
		String verification = await(api.verifyMobile(new VerifyMobileRequest(mobile))).getData();
		User user = await(api.login(new LoginRequest(server.lastOtp(mobile), verification, null, null, null, null))).getData();
		if (firstName != null) {
			user.setFirstName(firstName);
			user.setLastName("Tester");
			user.setGender("0");
			user.setUserType("1");
			user.setAttachmentUrl(""); // as RegistrationStep2 sends it for a user without a photo
			// The registration reply replaces the login result as the user to save. With a null
			// firstName, the login user is saved as it came back.
			user = await(api.registration(user.getToken(), user)).getData();
		}
		app.getAppComponent().getProviderHelper().saveUser(user);
		return user;
	}

	/** Drains the main looper until the condition holds (screens load on Rx io threads); fails after 10 s. */
	public static void waitFor(java.util.function.BooleanSupplier condition) {
		// Deadline in wall-clock time. The condition is tested before the deadline, so a condition
		// that turns true on the last pass still succeeds.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Advances the main looper by 20 ms of simulated time, running posted work and frames.
			// The sleep below gives the io threads real time to deliver.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // lets layout frames run too
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met within 10 s");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Text of the snackbar the screen shows, or null while none is shown. */
	public static String snackbarText(android.app.Activity activity) {
		// Runs pending main-thread work first, so a snackbar the screen has posted is in the view
		// tree before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		android.widget.TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
		return text == null ? null : text.getText().toString();
	}

	/** Taps an entry of the list dialog a screen shows (MySpinner's picker). */
	public static void choose(int position) {
		((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView()
				.performItemClick(null, position, position);
	}

	/** The value the observable emits; its error is rethrown. */
	public static <T> T await(Observable<T> observable) {
		// Holds the last value emitted. An observable that completes without emitting yields null.
		AtomicReference<T> value = new AtomicReference<>();
		Throwable error = run(observable, value);
		if (error != null) {
			// The original error is kept as the cause, so its stack trace shows in the test
			// report.
			throw new AssertionError("call failed: " + error.getMessage(), error);
		}
		return value.get();
	}

	/** The error the observable ends with; fails when it ends without one. */
	public static Throwable awaitError(Observable<?> observable) {
		// Emitted values are stored and dropped; only the way the observable ends matters here.
		Throwable error = run(observable, new AtomicReference<>());
		if (error == null) {
			throw new AssertionError("call did not fail");
		}
		return error;
	}

	private static <T> Throwable run(Observable<T> observable, AtomicReference<T> value) {
		AtomicReference<Throwable> error = new AtomicReference<>();
		AtomicBoolean done = new AtomicBoolean();
		// Only an error or completion ends the wait. onNext just stores the value, so a stream
		// that emits but never completes runs into the 20 s limit.
		observable.subscribe(value::set, e -> {
			error.set(e);
			done.set(true);
		}, () -> done.set(true));
		// A synchronous observable has already set done during subscribe, so it skips the loop
		// entirely.
		long end = System.currentTimeMillis() + 20000;
		while (!done.get()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no reply within 20 s");
			}
			// Replies are delivered on the main thread, so each pass runs its queue; without this
			// the callbacks never fire and done stays false.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return error.get();
	}
}
