/*
 * Feeds a dismissal straight into NotificationDismissedReceiver, then runs the resend job it
 * scheduled and checks the server got the resend request. Earlier requests under the tag are
 * cancelled first, so the run finds just this one.
 */
package com.quaridor.offerbox.provider.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.receiver.NotificationDismissedReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A dismissed push schedules ResendNotificationJob, which the registered creator runs against /resendNotification. */
@RunWith(RobolectricTestRunner.class)
public class ResendNotificationJobTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void dismissedNotificationIsResent() {
		TestServer.signIn("9840000061", "Asha");
		// Leftover requests under this tag would break ScheduledJobs.run, which expects exactly
		// one.
		JobManager.instance().cancelAllForTag("job_notification_request");
		// The receiver is called directly with the notification id in the extra it reads, as the
		// system would deliver a dismissal.
		new NotificationDismissedReceiver().onReceive(RuntimeEnvironment.getApplication(),
				new Intent().putExtra("extra_resend_notification_id", "n61"));

		assertEquals(Job.Result.SUCCESS, ScheduledJobs.run("job_notification_request"));
		assertTrue(TestServer.server().requestLog().contains("POST /api/resendNotification"));
	}
}
