/*
 * Stand-in for FirebaseMessagingService of Firebase Cloud Messaging (firebase-messaging), for the
 * app's push receiver MyFirebaseMessageService. The release the app was written against (with
 * FirebaseInstanceIdService, before AndroidX) is not served here. Play services hands each push to
 * this service as an intent with the action com.google.firebase.MESSAGING_EVENT whose extras hold
 * the message; as the library does, the service reads them into a RemoteMessage and calls
 * onMessageReceived off the main thread, one message at a time.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

	static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, final int startId) {
		if (intent == null || !ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
			stopSelfResult(startId);
			return START_NOT_STICKY;
		}
		executor.execute(() -> {
			try {
				// Every messaging event becomes onMessageReceived here. The library checks the
				// message_type extra and sends deleted-message, sent and send-error events to
				// onDeletedMessages, onMessageSent and onSendError instead.
				onMessageReceived(new RemoteMessage(intent.getExtras()));
			} finally {
				// Stops only once the last message handed in has been handled.
				mainHandler.post(() -> stopSelfResult(startId));
			}
		});
		return START_NOT_STICKY;
	}

	public void onMessageReceived(RemoteMessage remoteMessage) {
	}

	@Override
	public void onDestroy() {
		executor.shutdown();
		super.onDestroy();
	}
}
