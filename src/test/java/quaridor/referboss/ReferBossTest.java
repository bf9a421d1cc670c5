/*
 * Follows a referrer id from the install broadcast to the candidate list. The broadcast leaves
 * ReferBoss with pending candidates, and the first load fetches them from the test server. A
 * second load, with the server address pointed at a closed port, must return the same list from
 * the cache while the candidates stay pending.
 */
package quaridor.referboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quaridor.offerbox.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** ReferBoss (fed by OfferBoxApp.onCreate) fetching the candidates of a reference id and caching them. */
@RunWith(RobolectricTestRunner.class)
public class ReferBossTest {

	/** A reference id with candidates in the server's seed data. */
	private static final String REFERENCE_ID = "ref-100";

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	/**
	 * Reduces each candidate to "email/actionCount", so two lists can be compared by value.
	 */
	private static List<String> emailsAndCounts(List<Candidate> candidates) {
		List<String> emails = new ArrayList<>();
		for (Candidate candidate : candidates) {
			emails.add(candidate.getEmail() + "/" + candidate.getActionCount());
		}
		return emails;
	}

	private static List<Candidate> load() {
		// Blocks on the first emission with a 10-second timeout, so a stream that never answers
		// fails the test instead of hanging it.
		return ReferBoss.loadCandidates().timeout(10, TimeUnit.SECONDS).toBlocking().first();
	}

	@Test
	public void candidatesAreFetchedFromTheServerThenServedFromTheCache() {
		// The store's broadcast after install, as the manifest receives it.
		Context app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()).putExtra("referrer", REFERENCE_ID));
		// Runs the receiver the broadcast reached, so the id is stored before the check below.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ReferBoss.hasPendingCandidates());

		List<Candidate> fetched = load();
		// RegistrationStep2 keeps the candidates with actionCount 101 as the user's referrers.
		assertTrue(emailsAndCounts(fetched).contains("asha@example.com/101"));

		String url = System.getProperty("offerbox.referrer.url");
		// The original address is restored in the finally block, so later tests in this JVM still
		// reach the server even if an assertion here fails.
		System.setProperty("offerbox.referrer.url", "http://127.0.0.1:1");
		try {
			// Nothing listens there now: only the cache can answer.
			assertEquals(emailsAndCounts(fetched), emailsAndCounts(load()));
			assertTrue(ReferBoss.hasPendingCandidates());
		} finally {
			System.setProperty("offerbox.referrer.url", url);
		}
	}
}
