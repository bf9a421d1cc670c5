/*
 * Drives the app's Api instance, taken from its dependency graph, through the same transformer the
 * login screens use, and checks the verify and login round trip. It also checks that a wrong code
 * is refused and that a saved user's later calls are accepted. Each test verifies its own mobile
 * number, reads the one-time code the replacement server issued for it, then logs in.
 * TestServer.await blocks for the single result, and awaitError blocks for the failure.
 */
package com.quaridor.offerbox.provider.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.LoginRequest;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.model.VerifyMobileRequest;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import rx.Observable;

/**
 * The app's own Api, built by AppModule (interceptor, error handler, offerbox.api.url) against the
 * replacement server, through RetrofitTransformer as the login screens call it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRoundTripTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	/**
	 * Taken from the running application so the Api is the one built by the app's own module.
	 */
	private final OfferBoxApp app = OfferBoxApp.get(RuntimeEnvironment.getApplication());
	private final Api api = app.getAppComponent().getApi();

	/**
	 * Applies RetrofitTransformer, so the test sees replies and errors exactly as the screens do.
	 */
	private static <T> Observable<T> checked(Observable<T> call) {
		return call.compose(new RetrofitTransformer<>());
	}

	/** /verifyMobile as BasicInfoActivity sends it; returns the verification token. */
	private String verify(String mobile) {
		Response<String> reply = TestServer.await(checked(api.verifyMobile(new VerifyMobileRequest(mobile))));
		assertTrue(reply.isFlag());
		// The reply's data is the verification token that login must send back.
		return reply.getData();
	}

	/** /login as VerifyMobileActivity sends it. */
	private Observable<Response<User>> login(String code, String token) {
		// The four null arguments are fields this flow leaves empty.
		return checked(api.login(new LoginRequest(code, token, null, null, null, null)));
	}

	@Test
	public void codeFromTheServerLogsTheNewUserIn() {
		String token = verify("9800000001");
		// Reads the code the server generated for this number, in place of the SMS the user would
		// receive.
		String code = TestServer.server().lastOtp("9800000001");

		Response<User> reply = TestServer.await(login(code, token));

		assertTrue(reply.isFlag());
		assertEquals("9800000001", reply.getData().getMobile());
		// A returned token is what later authenticated calls carry.
		assertNotNull(reply.getData().getToken());
		// No first name yet: VerifyMobileActivity goes on to registration.
		assertTrue(TextUtils.isEmpty(reply.getData().getFirstName()));
	}

	@Test
	public void wrongCodeIsRefused() {
		String token = verify("9800000002");
		String code = TestServer.server().lastOtp("9800000002");
		// Picks a four-digit code sure to differ from the real one: when the real code is "0000"
		// the test uses "1111", otherwise it uses "0000".
		String wrong = code.equals("0000") ? "1111" : "0000";

		Throwable error = TestServer.awaitError(login(wrong, token));

		// The refusal arrives as an error whose message is the server's text.
		assertEquals("Invalid verification code.", error.getMessage());
	}

	@Test
	public void savedUsersTokenIsSentWithLaterCalls() {
		String token = verify("9800000003");
		User user = TestServer.await(login(TestServer.server().lastOtp("9800000003"), token)).getData();
		// Saving the user through SessionManager is what makes its token available to later calls.
		app.getAppComponent().getProviderHelper().saveUser(user);

		// AuthHeaderInterceptor reads the user SessionManager saved and adds its token.
		Response<List<Offer>> reply = TestServer.await(checked(api.getViewedOffers()));

		// The flag is true only if the server accepted the call as coming from this user.
		assertTrue(reply.isFlag());
	}
}
