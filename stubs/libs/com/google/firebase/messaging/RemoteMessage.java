/*
 * Stand-in for RemoteMessage of Firebase Cloud Messaging (firebase-messaging), the push message
 * that FirebaseMessagingService hands to the app's MyFirebaseMessageService. It carries the
 * message's data map, read from the delivery intent's extras less the keys the transport adds
 * (from, message_type, collapse_key, google.*, gcm.*), as the library does.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

	private final Map<String, String> data;

	public RemoteMessage(Bundle bundle) {
		Map<String, String> map = new HashMap<>();
		if (bundle != null) {
			for (String key : bundle.keySet()) {
				Object value = bundle.get(key);
				if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
						&& !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
					map.put(key, (String) value);
				}
			}
		}
		data = Collections.unmodifiableMap(map);
	}

	public Map<String, String> getData() {
		return data;
	}
}
