/*
 * Feeds hand-written JSON replies through RetrofitTransformer and records what comes out: the
 * value, the error and the broadcasts sent on the app. Token expiry and blocked users are
 * announced by broadcast. An upgrade reply passes on as a value with no broadcast, and any other
 * false flag ends the stream with the server's message as the error.
 */
package com.quaridor.offerbox.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.quaridor.offerbox.provider.rest.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/** The reply check every Retrofit call passes through (RetrofitTransformer -> ResponseCheckAction). */
@RunWith(RobolectricTestRunner.class)
public class ResponseCheckTest {

	/**
	 * JUnit gives each test a new instance, so these start empty; run polls them to learn when the
	 * stream has delivered.
	 */
	private final AtomicReference<Object> next = new AtomicReference<>();
	private final AtomicReference<Throwable> error = new AtomicReference<>();

	/**
	 * Polls up to 200 times with 10 ms sleeps, about two seconds, and stops as soon as a value or
	 * an error arrives. Idling the main looper on each pass lets anything the transformer posted
	 * there run.
	 */
	private List<Intent> run(String json) throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		RetrofitTransformer.init(app);
		Response<?> response = new Gson().fromJson(json, Response.class);
		Observable.just(response).compose(new RetrofitTransformer<>()).subscribe(next::set, error::set);
		for (int i = 0; i < 200 && next.get() == null && error.get() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The list holds every broadcast sent on the app so far, not just this run's, so callers
		// read its last entry or compare sizes.
		return shadowOf(app).getBroadcastIntents();
	}

	@Test
	public void expiredTokenIsBroadcastAndPassesOn() throws Exception {
		List<Intent> sent = run("{\"flag\":false,\"tokenExpired\":true,\"message\":\"expired\"}");
		assertEquals("com.merabox.action.token_expired", sent.get(sent.size() - 1).getAction());
		assertTrue(next.get() instanceof Response);
	}

	@Test
	public void blockedUserIsBroadcastWithTheMessage() throws Exception {
		List<Intent> sent = run("{\"flag\":false,\"userBlocked\":true,\"message\":\"blocked by admin\"}");
		Intent last = sent.get(sent.size() - 1);
		assertEquals("com.merabox.action.user_blocked", last.getAction());
		assertEquals("blocked by admin", last.getStringExtra("extra_message"));
	}

	@Test
	public void upgradeReplyPassesWithoutBroadcast() throws Exception {
		// Counted first because earlier broadcasts stay in the list; equal sizes afterwards mean
		// this reply sent none.
		int before = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
		List<Intent> sent = run("{\"flag\":false,\"upgradeApk\":true,\"message\":\"update\"}");
		assertEquals(before, sent.size());
		assertNull(error.get());
		assertTrue(next.get() instanceof Response);
	}

	@Test
	public void otherFailureEndsWithTheServerMessage() throws Exception {
		run("{\"flag\":false,\"message\":\"Invalid OTP\"}");
		assertEquals("Invalid OTP", error.get().getMessage());
		assertNull(next.get());
	}
}
