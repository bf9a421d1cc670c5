package com.quaridor.offerbox.provider.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a broadcast carrying a resend notification id.
 */
public class NotificationDismissedReceiver extends BroadcastReceiver {
    public NotificationDismissedReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null when the broadcast has no "extra_resend_notification_id" string extra.
        String notificationId = intent.getStringExtra("extra_resend_notification_id");
    }
}
