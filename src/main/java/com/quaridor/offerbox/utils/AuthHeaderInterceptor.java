/*
 * Retrofit request interceptor that adds a token header to each outgoing request while the session
 * reports a logged-in user.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaridor.offerbox.provider.dao.SessionManager;

import javax.inject.Inject;

import retrofit.RequestInterceptor;

public class AuthHeaderInterceptor implements RequestInterceptor {

	Context context;
	SharedPreferences preferences;

	@Inject
	AuthHeaderInterceptor(Context context, SharedPreferences preferences) {
		this.context = context;
		this.preferences = preferences;
	}

	@Override
	public void intercept(RequestFacade requestFacade) {
		// A new SessionManager is built on every request from the stored context and preferences;
		// no session object is kept between requests.
		SessionManager cache = new SessionManager(context, preferences);
		if (cache.isLoggedIn()) {
			requestFacade.addHeader("token", cache.getUser().getToken());
		}
	}
}
