package com.quaridor.offerbox.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.ui.login.SessionExpiredAlertActivity;

public class TokenExpiredReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// If the intent has no action this throws NullPointerException. The literal must match the
		// action sent when a token expires.
		if (action.equals("com.merabox.action.token_expired")) {
			SessionManager cache = OfferBoxApp.get(context).getAppComponent().getProviderHelper();

			// Logout and clearing notifications happen only while logged in. The alert is shown in
			// either case.
			if (cache.isLoggedIn()) {
				cache.logout();
				NotificationHelper.cancelAllNotifications(context);
			}

			// NEW_TASK is required because a receiver context is not an activity. CLEAR_TASK closes
			// the logged-in screens, so Back on the alert cannot return to them.
			Intent expiredIntent = new Intent(context, SessionExpiredAlertActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(expiredIntent);
		}
	}
}
