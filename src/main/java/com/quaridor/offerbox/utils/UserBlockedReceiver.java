package com.quaridor.offerbox.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.ui.login.UserBlockedAlertActivity;

public class UserBlockedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action.equals("com.merabox.action.user_blocked")) {
			// The message may be null and is passed on as it is.
			String message = intent.getStringExtra("extra_message");
			SessionManager cache = OfferBoxApp.get(context).getAppComponent().getProviderHelper();

			// Logout runs only while logged in. The blocked alert is shown in either case.
			if (cache.isLoggedIn()) {
				cache.logout();
				NotificationHelper.cancelAllNotifications(context);
			}

			// NEW_TASK is required when starting an activity from a receiver context. CLEAR_TASK
			// closes the logged-in screens, so Back on the alert cannot return to them.
			Intent blockIntent = new Intent(context, UserBlockedAlertActivity.class).putExtra("extra_message", message).addFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(blockIntent);
		}
	}
}
