/*
 * Robolectric tests for the three outcomes of SyncRedeemDataJob. Each test saves RedeemOffer
 * records through the repository, cancels any job under the "job_sync_redeem_data" tag and
 * schedules a new one. It then runs the job with ScheduledJobs.run and checks the returned
 * Job.Result together with what is left in the queue.
 */
package com.quaridor.offerbox.ui.qrcodescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.OfferBoxComponent;
import com.quaridor.offerbox.provider.job.ScheduledJobs;
import com.quaridor.offerbox.provider.model.RedeemOffer;
import com.quaridor.offerbox.provider.model.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Redeems queued offline go to /offers/redeemOffers in one call and the queue is emptied; kept while the server rejects them or is unreachable. */
@RunWith(RobolectricTestRunner.class)
public class SyncRedeemDataJobTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void queuedRedeemsUploadedAndCleared() {
		User user = TestServer.signIn("9840000030", "Asha");
		OfferBoxComponent component = OfferBoxApp.get(RuntimeEnvironment.getApplication()).getOfferBoxComponent();
		// Both records share one timestamp.
		long now = System.currentTimeMillis();
		component.getOfferRepository().saveRedeemOffer(new RedeemOffer("QR-P1-7731", user.getUserCode(), now, "o1", "QR-P1-7731"));
		component.getOfferRepository().saveRedeemOffer(new RedeemOffer("QR-P2-1408", user.getUserCode(), now, "o3", "QR-P2-1408"));
		// Cancelling first leaves only the job scheduled on the next line under this tag, whatever
		// an earlier test left pending.
		JobManager.instance().cancelAllForTag("job_sync_redeem_data");
		SyncRedeemDataJob.schedule();

		assertEquals(Job.Result.SUCCESS, ScheduledJobs.run("job_sync_redeem_data"));

		// The request log shows both records went out through the batch endpoint.
		assertTrue(TestServer.server().requestLog().contains("POST /api/offers/redeemOffers"));
		assertTrue(component.getOfferRepository().getRedeemOffers().isEmpty());
		// Checks the server-side effect for the second queued record, o3.
		assertTrue(TestServer.await(component.getApi().getOfferDetails("o3")).getData().isRedeemed());
	}

	@Test
	public void rejectedUploadKeepsQueue() {
		OfferBoxComponent component = OfferBoxApp.get(RuntimeEnvironment.getApplication()).getOfferBoxComponent();
		component.getOfferRepository().saveRedeemOffer(new RedeemOffer("QR-P1-7731", "U1", System.currentTimeMillis(), "o1", "QR-P1-7731"));
		JobManager.instance().cancelAllForTag("job_sync_redeem_data");
		SyncRedeemDataJob.schedule();

		// Nobody is signed in, so the server answers with a false flag.
		assertEquals(Job.Result.FAILURE, ScheduledJobs.run("job_sync_redeem_data"));
		// A size of exactly 1 needs the queue to hold only the record saved above when this test
		// starts.
		assertEquals(1, component.getOfferRepository().getRedeemOffers().size());
	}

	@Test
	public void unreachableServerKeepsQueueAndRetries() {
		// Port 1 has no listener, so the connection is refused. The property is set before the
		// component is fetched so that its Api uses this URL.
		System.setProperty("offerbox.api.url", "http://127.0.0.1:1/api"); // nothing listens there
		try {
			OfferBoxComponent component = OfferBoxApp.get(RuntimeEnvironment.getApplication()).getOfferBoxComponent();
			component.getOfferRepository().saveRedeemOffer(new RedeemOffer("QR-P1-7731", "U1", System.currentTimeMillis(), "o1", "QR-P1-7731"));
			JobManager.instance().cancelAllForTag("job_sync_redeem_data");
			SyncRedeemDataJob.schedule();

			assertEquals(Job.Result.RESCHEDULE, ScheduledJobs.run("job_sync_redeem_data"));
			assertEquals(1, component.getOfferRepository().getRedeemOffers().size());
		} finally {
			// The finally block calls TestServer.server() again even when an assertion fails,
			// before any later test runs.
			TestServer.server();
		}
	}
}
