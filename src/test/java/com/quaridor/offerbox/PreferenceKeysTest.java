/*
 * Checks that starting the first activity stores a login time in SessionManager, where none was
 * stored before.
 */
package com.quaridor.offerbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.quaridor.offerbox.provider.dao.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Preference keys that one class writes and another reads. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceKeysTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void firstScreenStartedIsTheVisitTimeTheContactFormsSend() {
		// No activity has started yet, so nothing is stored and the read gives 0.
		assertEquals(0L, SessionManager.getLoginTime(app));
		// Taken before the start, so the stored time can only be equal or later. For example,
		// before = 1000 passes with a stored 1000 or 1003.
		long before = System.currentTimeMillis();

		// The tracker that OfferBoxApp registers sees the first activity start.
		Robolectric.buildActivity(Activity.class).setup();

		// ComplaintActivity and NotificationQRScanProblemActivity send this as lastVisitTime.
		assertTrue(SessionManager.getLoginTime(app) >= before);
	}
}
