/*
 * Background job that asks the server to resend a notification whose id is stored in the job
 * extras under "key_resend_notif_id". It gets the Api from the app component and sends a
 * ResendNotificationRequest synchronously. The job succeeds when the response flag is true, is
 * rescheduled on a network-error message, and fails otherwise.
 */
package com.quaridor.offerbox.provider.job;

import android.text.TextUtils;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.OfferBoxComponent;
import com.quaridor.offerbox.provider.model.ResendNotificationRequest;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.evernote.android.job.Job;

import util.logging.Logs;

public class ResendNotificationJob extends Job {

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        String notificationId = params.getExtras().getString("key_resend_notif_id", null);
        // A missing or empty id fails without making any request.
        if (TextUtils.isEmpty(notificationId)) {
            return Job.Result.FAILURE;
        }
        OfferBoxComponent offerBoxComponent = OfferBoxApp.get(getContext()).getOfferBoxComponent();
        Api api = null;
        if (offerBoxComponent != null) {
            api = offerBoxComponent.getApi();
        }
        if (api == null) {
            return Job.Result.FAILURE;
        }
        try {
            ResendNotificationRequest resendNotificationRequest = new ResendNotificationRequest(notificationId);
            // Blocks the job thread for the first response; an observable error is thrown here and
            // caught below.
            Response response = (Response) api.resendNotification(resendNotificationRequest).toBlocking().first();
            Logs.debug("Scheduler service response : " + response.isFlag());
            if (response.isFlag()) {
                return Job.Result.SUCCESS;
            } else {
                return Job.Result.FAILURE;
            }
        } catch (Exception e) {
            // Only a message containing the network-error string resource text leads to a
            // reschedule; every other exception fails the job.
            if (e.getMessage() != null
                    && e.getMessage().contains(getContext().getString(R.string.msg_network_error))) {
                return Result.RESCHEDULE;
            } else {
                e.printStackTrace();
                return Result.FAILURE;
            }
        }
    }

}
