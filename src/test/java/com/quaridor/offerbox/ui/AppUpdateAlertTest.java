/*
 * Opens the forced update screen with a message, checks the text shown, then presses Update.
 * Pressing Update finishes the screen and starts two activities: a view intent toward the store
 * and CloseActivity in a cleared new task. Robolectric returns started activities most recent
 * first, which fixes the order of the two reads below.
 */
package com.quaridor.offerbox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quaridor.offerbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Forced update: the gate shows the server's message; Update closes the app's task. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateAlertTest {

	@Test
	public void updateFinishesAndClosesTheApp() {
		// createIntent carries the message that the screen shows.
		Intent intent = AppUpdateAlertActivity.createIntent(RuntimeEnvironment.getApplication(), "Please update the app.");
		AppUpdateAlertActivity alert = Robolectric.buildActivity(AppUpdateAlertActivity.class, intent).setup().get();
		assertEquals("Please update the app.", ((TextView) alert.findViewById(R.id.message)).getText().toString());

		alert.findViewById(R.id.positiveButton).performClick();
		assertTrue(alert.isFinishing());
		Intent store = shadowOf(alert).getNextStartedActivity(); // the most recent: the store page
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Read second, so this was started before the store page.
		Intent close = shadowOf(alert).getNextStartedActivity();
		assertEquals(CloseActivity.class.getName(), close.getComponent().getClassName());
		// Exactly these two flags: the app's old task is cleared and the close screen starts in a
		// new one.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, close.getFlags());
	}
}
