package com.quaridor.offerbox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6.2: a new full name -> /users/update -> saved and shown; a single word is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void nameChangeIsSentAndSaved() {
		User user = TestServer.signIn("9810000071", "Sunil");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
				.putExtra("extra_from_user_profile", Parcels.wrap(user));
		EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
		assertEquals("Sunil Tester", screen.binding.tvFullName.getText().toString());
		assertEquals(View.GONE, screen.binding.editUserNameContainer.getVisibility()); // the editor opens on Edit
		assertTrue(screen.binding.editUserIcon.getHeight() > 0);

		screen.binding.editUserIcon.performClick();
		screen.binding.editUserName.setText("Sunil");
		screen.binding.doneUserNameIcon.performClick();
		assertEquals(screen.getString(R.string.check_fullName), TestServer.snackbarText(screen));

		screen.binding.editUserIcon.performClick();
		screen.binding.editUserName.setText("Sunil Kumar Rao");
		screen.binding.doneUserNameIcon.performClick();
		TestServer.waitFor(() -> screen.binding.progressEditName.getVisibility() != View.VISIBLE && !screen.isUpdating);

		assertEquals("Sunil Kumar Rao", screen.binding.tvFullName.getText().toString());
		User saved = screen.userCache.getUser();
		assertEquals("Sunil Kumar", saved.getFirstName());
		assertEquals("Sunil Kumar Rao", saved.getFullName());
		assertTrue(TestServer.server().user("9810000071").contains("\"lastName\":\"Rao\""));
	}
}
