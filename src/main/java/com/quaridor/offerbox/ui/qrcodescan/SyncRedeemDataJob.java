/*
 * Uploads the redeemed offers stored on the device to the server and clears them once the server
 * accepts them. The static schedule method queues the job, and onRunJob turns the outcome into
 * success, failure or a retry.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import android.util.Log;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.OfferBoxComponent;
import com.quaridor.offerbox.provider.dao.RedeemOfferRepository;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

public class SyncRedeemDataJob extends Job {

  @Override
  protected Result onRunJob(Params params) {
    Result result;
    OfferBoxComponent offerComponent = OfferBoxApp.get(getContext()).getOfferBoxComponent();

    Api api = null;
    if (offerComponent != null) {
      api = offerComponent.getApi();
    }

    if (api == null) {
      return Result.FAILURE;
    }

    // This line is reached only when api is non-null, which in turn means offerComponent is
    // non-null.
    RedeemOfferRepository redeemRepo = offerComponent.getOfferRepository();

    try {
      // Blocks the job's worker thread until the first response arrives, so the result below is
      // settled before onRunJob returns.
      final Response<com.google.gson.JsonElement> response = api.redeemOffers(redeemRepo.getRedeemOffers())
          .toBlocking()
          .first();

      Log.d("SyncRedeemDataJob Response:", String.valueOf(response.isFlag()));
      // The stored offers are deleted only after the server reports success, so a rejected upload
      // keeps them for a later run.
      if (response.isFlag()) {
        redeemRepo.deleteAllRedeemOffers();
        result = Result.SUCCESS;
      } else {
        result = Result.FAILURE;
      }
    } catch (Exception e) {
      // Only an exception whose message contains the app's network-error text is retried later;
      // any other exception is a final failure.
      if (e.getMessage() != null && e.getMessage()
          .contains(getContext().getString(R.string.msg_network_error))) {
        result = Result.RESCHEDULE;
      } else {
        e.printStackTrace();
        result = Result.FAILURE;
      }
    }

    return result;
  }

  public static void schedule() {
    // The tag combined with setUpdateCurrent(true) replaces a pending job with the same tag rather
    // than adding a second one. The library takes the window in milliseconds, so this asks for a
    // run between 1 and 300 ms after scheduling, once a connection exists and the battery is not
    // low.
    new JobRequest.Builder("job_sync_redeem_data")
        .setExecutionWindow(1, 5 * 60)
        .setRequiresCharging(false)
        .setUpdateCurrent(true)
        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        .setRequiresBatteryNotLow(true)
        .setRequirementsEnforced(true)
        .build()
        .schedule();
  }
}
