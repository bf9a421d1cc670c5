package com.quaridor.offerbox.provider.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.quaridor.offerbox.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10.4/10.5: a request under the resend tag becomes ResendNotificationJob through the registered creator and reaches /resendNotification. */
@RunWith(RobolectricTestRunner.class)
public class ResendNotificationJobTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void resendTagRunsResendJob() {
		TestServer.signIn("9840000061", "Asha");
		JobManager.instance().cancelAllForTag("job_notification_request");
		PersistableBundleCompat extras = new PersistableBundleCompat();
		extras.putString("key_resend_notif_id", "n61");
		new JobRequest.Builder("job_notification_request").setExecutionWindow(10L, 100L).setExtras(extras).build().schedule();

		assertEquals(Job.Result.SUCCESS, ScheduledJobs.run("job_notification_request"));
		assertTrue(TestServer.server().requestLog().contains("POST /api/resendNotification"));
	}
}
