/*
 * Finds the single job request stored under a tag in android-job's JobManager and runs it in
 * process through the library's JobProxy.Common, tied to a PlatformJobService built by
 * Robolectric. The job is created by whatever creators the app registered, and the run is
 * synchronous, so the result can be asserted right away. Callers must cancel stale requests for
 * the tag beforehand, because zero or several requests fail the assertion.
 */
package com.quaridor.offerbox.provider.job;

import static org.junit.Assert.assertEquals;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;

import java.util.Set;

import org.robolectric.Robolectric;

/**
 * Runs the one job the app has scheduled under a tag as android-job's job service does when the
 * system starts it: the job comes from the creators OfferBoxApp registers, and the call returns
 * with the job's result.
 */
public final class ScheduledJobs {

	private ScheduledJobs() {
	}

	public static Job.Result run(String tag) {
		Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(tag);
		// Fails the calling test, with the tag in the message, unless exactly one request is
		// pending.
		assertEquals("scheduled " + tag, 1, requests.size());
		JobRequest request = requests.iterator().next();
		// A service created through its lifecycle gives the proxy a real Context, as when the
		// system starts the job service.
		PlatformJobService service = Robolectric.setupService(PlatformJobService.class);
		// Executes the request under its own job id and returns once the job's run has finished.
		return new JobProxy.Common(service, new JobCat("ScheduledJobs"), request.getJobId()).executeJobRequest(request, null);
	}
}
