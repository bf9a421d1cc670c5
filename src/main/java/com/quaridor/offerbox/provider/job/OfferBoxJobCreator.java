/*
 * Maps job tags to new job instances for the job library: notification resend, redeem-data sync
 * and push acknowledgement. Any other tag returns null.
 */
package com.quaridor.offerbox.provider.job;

import com.quaridor.offerbox.ui.qrcodescan.SyncRedeemDataJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class OfferBoxJobCreator implements JobCreator {

    @Override
    public Job create(String tag) {
        switch (tag) {
            case "job_notification_request":
                return new ResendNotificationJob();
            case "job_sync_redeem_data":
                return new SyncRedeemDataJob();
            case "job_notification_ack":
                return new PushNotifAckJob();
            default:
                // Returning null signals to the library that this creator does not handle the tag.
                return null;
        }
    }
}
