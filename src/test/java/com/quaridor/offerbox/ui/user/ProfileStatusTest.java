/*
 * Opens ProfileStatusActivity for a signed-in user and waits for the three statuses served by the
 * test server. It taps one and checks that its id and text reach the stored user, the screen and
 * the server's record, with a setStatus call in the request log.
 */
package com.quaridor.offerbox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quaridor.offerbox.TestServer;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statuses come from the server; a tap sets it there and saves it as the user's status. */
@RunWith(RobolectricTestRunner.class)
public class ProfileStatusTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void tappedStatusBecomesTheUsersStatus() {
		TestServer.signIn("9810000081", "Farah");
		ProfileStatusActivity screen = Robolectric.buildActivity(ProfileStatusActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ProfileStatusActivity.class)).setup().get();
		// The adapter fills only once the server replies, so its count is polled rather than read
		// at once.
		TestServer.waitFor(() -> screen.adapter.getItemCount() == 3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the list out
		assertNotNull(screen.binding.statusIcon.getDrawable()); // the edit control shows a picture

		// Row 1 holds the second status, whose id is s2; the wait below watches for that id on the
		// stored user.
		screen.binding.recyclerView.getChildAt(1).performClick(); // Busy
		TestServer.waitFor(() -> "s2".equals(screen.userStore.getUser().getStatusId()));

		assertNull(TestServer.snackbarText(screen)); // the listed status is stored again without an error
		assertEquals("Busy", screen.userStore.getUser().getStatus());
		assertEquals("Busy", screen.binding.status.getText().toString());
		assertTrue(TestServer.server().requestLog().contains("POST /api/v2/status/setStatus"));
		assertTrue(TestServer.server().user("9810000081").contains("\"statusId\":\"s2\""));
	}
}
