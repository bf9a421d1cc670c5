/*
 * Stand-in for FirebaseInstanceIdService of Firebase Instance ID (firebase-iid), for the app's
 * MyInstanceIdListenerService. Play services tells it of a new token with an intent whose action
 * is com.google.firebase.INSTANCE_ID_EVENT; the service then calls onTokenRefresh off the main
 * thread, as the library does.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseInstanceIdService extends Service {

	static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		if (intent == null || !ACTION_INSTANCE_ID_EVENT.equals(intent.getAction())) {
			stopSelfResult(startId);
			return START_NOT_STICKY;
		}
		executor.execute(() -> {
			try {
				onTokenRefresh();
			} finally {
				mainHandler.post(() -> stopSelfResult(startId));
			}
		});
		return START_NOT_STICKY;
	}

	public void onTokenRefresh() {
	}

	@Override
	public void onDestroy() {
		executor.shutdown();
		super.onDestroy();
	}
}
