/*
 * Schedules and runs a background job that acknowledges a received push notification to the
 * server. schedule stores the notification id and sender in the job extras and queues the job
 * under the tag "job_notification_ack", which OfferBoxJobCreator maps back to this class. onRunJob
 * reads those extras and gets the ack API and the current user id from the app component. It then
 * makes the call synchronously and maps the outcome to success, failure or reschedule.
 */
package com.quaridor.offerbox.provider.job;

import android.text.TextUtils;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.OfferBoxComponent;
import com.quaridor.offerbox.provider.model.PushNotifAckRequest;
import com.quaridor.offerbox.provider.rest.PushNotifAckApi;
import com.quaridor.offerbox.provider.rest.Response;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import util.logging.Logs;

public class PushNotifAckJob extends Job {

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        String pushNotifId = params.getExtras().getString("key_notif_id", null);
        String notifSentBy = params.getExtras().getString("key_notif", null);
        // A missing or empty notification id fails at once without a network call; the sender
        // value may be null.
        if (TextUtils.isEmpty(pushNotifId)) {
            return Job.Result.FAILURE;
        }
        OfferBoxComponent offerBoxComponent = OfferBoxApp.get(getContext()).getOfferBoxComponent();
        PushNotifAckApi ackApi = null;
        // A null component leads to failure rather than a retry.
        if (offerBoxComponent != null) {
            ackApi = offerBoxComponent.getPushNotifAckApi();
        }
        if (ackApi == null) {
            return Job.Result.FAILURE;
        }
        try {
            PushNotifAckRequest pushNotifAckRequest = new PushNotifAckRequest(getContext(), pushNotifId,
                    offerBoxComponent.getOfferStore().getUser().getId(), notifSentBy);
            // toBlocking().first() waits on the job thread for the first emitted response; an
            // error from the observable is thrown here and handled by the catch below.
            Response response = (Response) ackApi.ackPushNotif(pushNotifAckRequest).toBlocking().first();
            Logs.debug("Scheduler service response : " + response.isFlag());

            if (response.isFlag()) {
                return Job.Result.SUCCESS;
            } else {
                return Job.Result.FAILURE;
            }
        } catch (Exception e) {
            // Only exceptions whose message contains the app's network-error string are
            // rescheduled. Any other exception, or one with a null message, fails the job without
            // retry.
            if (e.getMessage() != null
                    && e.getMessage().contains(getContext().getString(R.string.msg_network_error))) {
                return Result.RESCHEDULE;
            } else {
                e.printStackTrace();
                return Result.FAILURE;
            }
        }
    }

    public static void schedule(String pushNotificationId, String notifSentBy) {
        PersistableBundleCompat extras = new PersistableBundleCompat();
        extras.putString("key_notif_id", pushNotificationId);
        extras.putString("key_notif", notifSentBy);
        // Window is 10 to 100 ms after scheduling. The job needs a connected network and a battery
        // that is not low, and setRequirementsEnforced makes the library hold the job until both
        // conditions are met.
        new JobRequest.Builder("job_notification_ack")
                .setExecutionWindow(10L, 100L)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .setRequirementsEnforced(true)
                .setExtras(extras)
                .build()
                .schedule();
    }

}
