/*
 * Sends a push that asks for an acknowledgement, then runs the ack job it scheduled and checks
 * that the job reached the ack server. ScheduledJobs runs the job the way the platform job service
 * would, and the server's request log proves the call went out. Any ack jobs left by earlier tests
 * are cancelled first, so exactly one is found.
 */
package com.quaridor.offerbox.provider.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.google.firebase.messaging.RemoteMessage;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.firebase.MyFirebaseMessageService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push asking for acknowledgement schedules the ack job, which reaches /Notification/update on the ack server. */
@RunWith(RobolectricTestRunner.class)
public class PushNotifAckJobTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void acknowledgedPushReachesAckServer() {
		TestServer.signIn("9840000060", "Asha");
		// ScheduledJobs.run demands exactly one request under the tag, so jobs left by other tests
		// are cleared first.
		JobManager.instance().cancelAllForTag("job_notification_ack");
		Bundle data = new Bundle();
		// Type '20' with isAcknowledge true is the case that schedules the ack job. No "from" key
		// is needed for that path.
		data.putString("message", "{notificationId:'n60',type:'20',data:{title:'Hi',description:'Welcome',isAcknowledge:true}}");
		Robolectric.buildService(MyFirebaseMessageService.class).create().get().onMessageReceived(new RemoteMessage(data));

		// Runs the scheduled job synchronously and returns its result. SUCCESS means the ack call
		// completed.
		assertEquals(Job.Result.SUCCESS, ScheduledJobs.run("job_notification_ack"));
		assertTrue(TestServer.server().requestLog().contains("POST /Notification/update"));
	}
}
