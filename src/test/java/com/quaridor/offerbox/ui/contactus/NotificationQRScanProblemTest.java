/*
 * Verifies that a notification-problem report, type 3, carries the stored notification time to the
 * server. A notification time is first recorded through NotificationHelper, and then the form is
 * opened and submitted. After the thank-you dialog appears, the test inspects the last JSON body
 * the stub server recorded. That body must hold the type, the same notification time, a visit time
 * and support info, and no QR-scan time for this type.
 */
package com.quaridor.offerbox.ui.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.ui.offer.ScreenText;
import com.quaridor.offerbox.utils.NotificationHelper;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A notification-problem report sends its type and the last notification and visit times. */
@RunWith(RobolectricTestRunner.class)
public class NotificationQRScanProblemTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void notificationProblemSendsTypeAndTimes() throws Exception {
		TestServer.signIn("9840000003", "Meena");
		// Setting and then reading back the time gives the exact value the form should send, so
		// the assertion does not depend on the clock.
		NotificationHelper.setCurrentNotificationTime(RuntimeEnvironment.getApplication());
		long notificationTime = NotificationHelper.getCurrentNotificationTime(RuntimeEnvironment.getApplication());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationQRScanProblemActivity.class)
				.putExtra(NotificationQRScanProblemActivity.TYPE_EXTRA, 3);
		NotificationQRScanProblemActivity screen = Robolectric.buildActivity(NotificationQRScanProblemActivity.class, intent).setup().get();

		screen.findViewById(R.id.btnSubmit).findViewById(R.id.btn).performClick();
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ScreenText.of(ShadowDialog.getLatestDialog().getWindow().getDecorView())
				.contains("Thank you! We will look into your notification problem."));

		// The test relies on the report already being recorded by the time the thank-you dialog
		// shows.
		JsonObject sent = lastContactMessage(TestServer.server());
		assertEquals(3, sent.get("type").getAsInt());
		// Gson's getAsString also returns the text of a numeric primitive, so the time may be sent
		// as a JSON string or a number as long as its digits match.
		assertEquals(String.valueOf(notificationTime), sent.get("lastNotificationTime").getAsString());
		assertTrue(sent.has("lastVisitTime") && sent.has("supportInfo"));
		assertFalse(sent.has("lastQRScanTime"));
	}

	/**
	 * Takes the newest recorded message because the stub server is shared and earlier tests may
	 * have added theirs; an empty list would throw IndexOutOfBoundsException.
	 */
	private static JsonObject lastContactMessage(StubServer server) {
		List<JsonObject> messages = server.contactMessages();
		return messages.get(messages.size() - 1);
	}
}
