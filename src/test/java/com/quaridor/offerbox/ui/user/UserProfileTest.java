/*
 * Builds UserProfileActivity over a freshly signed-in user and reads the screen through the data
 * binding found from its scroll view. It checks the shown fields and that the default status both
 * appears and is written back to the provider's user. It also checks that the edit rows were laid
 * out and that the basic info row starts BasicInfoActivity carrying the user as "update_user".
 */
package com.quaridor.offerbox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.databinding.ActivityUserProfileBinding;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.ui.login.BasicInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile shows the saved user; an empty status gets the default one, saved. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	@Test
	public void showsTheSavedUser() {
		TestServer.signIn("9810000061", "Ravi");
		UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)).setup().get();

		// The binding is found from a view inside the bound layout, so the test reads the very
		// fields the screen filled.
		ActivityUserProfileBinding shown = DataBindingUtil.findBinding(screen.findViewById(R.id.scrollView));
		assertEquals("Ravi Tester", shown.fullName.getText().toString());
		assertEquals("9810000061", shown.mobile.getText().toString());
		assertEquals(screen.getString(R.string.male), shown.gender.getText().toString());
		String defaultStatus = screen.getString(R.string.default_status);
		assertEquals(defaultStatus, shown.status.getText().toString());
		User saved = OfferBoxApp.get(screen).getAppComponent().getProviderHelper().getUser();
		// The default is saved as well as shown: the provider's user carries it after setup alone.
		assertEquals(defaultStatus, saved.getStatus());

		assertTrue(shown.scrollView.getChildCount() > 0); // the profile is in the scroll view, edit rows have height
		for (View row : new View[] {shown.editUserType, shown.editBasicInfo, shown.editMyProfile}) {
			// A height above zero means each row took part in layout and can be tapped.
			assertTrue(row.getHeight() > 0);
		}
		screen.findViewById(R.id.editBasicInfo).performClick();
		Intent edit = shadowOf(screen).getNextStartedActivity();
		assertEquals(BasicInfoActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("Ravi", Parcels.<User>unwrap(edit.getParcelableExtra("update_user")).getFirstName());
	}
}
