/*
 * Turns a dismissed or cancelled notification broadcast into a background job. The resend id is
 * read from the intent extra "extra_resend_notification_id", copied into a persistable bundle
 * under "key_resend_notif_id", and scheduled with the android-job library under the tag
 * "job_notification_request".
 */
package com.quaridor.offerbox.provider.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

/**
 * Receives a broadcast carrying a resend notification id and hands it to ResendNotificationJob.
 */
public class NotificationDismissedReceiver extends BroadcastReceiver {
    public NotificationDismissedReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String notificationId = intent.getStringExtra("extra_resend_notification_id");
        // A PersistableBundleCompat is used because job extras must survive process death; the id
        // may be null if the extra was absent.
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString("key_resend_notif_id", notificationId);
        // The job may run 10 to 100 ms from now, and only once a network connection is available.
        new JobRequest.Builder("job_notification_request")
                .setExecutionWindow(10L, 100L)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setExtras(extras)
                .build()
                .schedule();
    }
}
