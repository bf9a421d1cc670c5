/*
 * Stand-in for FirebaseInstanceId of Firebase Instance ID (firebase-iid), which SessionManager asks
 * for the push token it registers with the API. There are no Firebase servers here: the token is
 * made on this device the first time it is asked for, from a random instance id, and kept in the
 * app's private preferences, so every later call hands out the same token.
 */
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public class FirebaseInstanceId {

	private static final String PREFERENCES = "com.google.android.gms.appid";

	private static final String KEY_TOKEN = "token";

	private final SharedPreferences preferences;

	private FirebaseInstanceId(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * The library finds the running app by itself (its content provider starts with it); here the
	 * app is taken from the process's ActivityThread.
	 */
	public static FirebaseInstanceId getInstance() {
		return new FirebaseInstanceId(ActivityThread.currentApplication());
	}

	public String getToken() {
		synchronized (FirebaseInstanceId.class) {
			String token = preferences.getString(KEY_TOKEN, null);
			// The library's getToken can return null while a token is still being fetched from
			// Firebase; here one is made at once, so it is never null.
			if (token == null) {
				token = randomText(8) + ":" + randomText(105);
				preferences.edit().putString(KEY_TOKEN, token).commit();
			}
			return token;
		}
	}

	private static String randomText(int bytes) {
		byte[] random = new byte[bytes];
		new SecureRandom().nextBytes(random);
		return Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
	}
}
