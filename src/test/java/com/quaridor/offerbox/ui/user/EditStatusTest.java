/*
 * Checks that EditStatusActivity, given the server's status list in the "extra_status_list" extra,
 * sends a typed status, stores its id on the cached user and finishes with it as the result.
 * Before the screen is built, the user is saved with the default status and the list is fetched
 * through the app's own API. The screen therefore starts with what it would get when opened from
 * the profile.
 */
package com.quaridor.offerbox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.Status;
import com.quaridor.offerbox.provider.model.User;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A typed status -> /v2/status/setStatus -> saved on the user and returned (result 61). */
@RunWith(RobolectricTestRunner.class)
public class EditStatusTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void customStatusIsSetAndReturned() {
		User user = TestServer.signIn("9810000091", "Imran");
		OfferBoxApp app = OfferBoxApp.get(RuntimeEnvironment.getApplication());
		// the status UserProfileActivity gives a user without one, on the way to this screen
		user.setStatus(app.getString(R.string.default_status));
		// Saved to the provider so that the screen's user cache reads this user, status included.
		app.getAppComponent().getProviderHelper().saveUser(user);
		// Fetched through the app's own Api and blocked on, so the list carries the ids the server
		// really uses.
		List<Status> statuses = TestServer.await(app.getAppComponent().getApi().getStatusList()).getData();
		Intent intent = new Intent(app, EditStatusActivity.class).putExtra("extra_status_list", Parcels.wrap(statuses));
		EditStatusActivity screen = Robolectric.buildActivity(EditStatusActivity.class, intent).setup().get();

		assertEquals(screen.getString(R.string.ok), screen.binding.btnOk.getText().toString());
		assertEquals(screen.getString(R.string.cancel), screen.binding.btnCancel.getText().toString());
		screen.binding.etStatus.setText("At the cricket ground");
		// With the 21 characters just typed, the counter reads 129.
		assertEquals("129", screen.binding.labelStatus.getText().toString());
		screen.binding.btnOk.performClick();
		TestServer.waitFor(screen::isFinishing);

		// 61 is the screen's own result code for a set status, not RESULT_OK.
		assertEquals(61, shadowOf(screen).getResultCode());
		Status result = Parcels.unwrap(shadowOf(screen).getResultIntent().getParcelableExtra("extra_result_from_edit_status"));
		assertEquals("At the cricket ground", result.getStatus());
		// The id the server gave the new status is the one saved on the cached user.
		assertEquals(result.getStatusId(), screen.userCache.getUser().getStatusId());
		assertTrue(TestServer.server().user("9810000091").contains("At the cricket ground"));
	}
}
