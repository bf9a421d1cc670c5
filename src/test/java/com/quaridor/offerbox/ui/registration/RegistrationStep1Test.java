/*
 * Checks the first registration step. choose signs in a user with no name, opens RegistrationStep1
 * with that user, checks that the chosen tile and Continue lie on screen, taps both, and returns
 * the started activity. Self-employed leads to RegistrationStep3 with user type "0"; another type,
 * such as student, leads to RegistrationStep2 with that type's code.
 */
package com.quaridor.offerbox.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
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

/** The user type decides the next step: self-employed -> business details, others -> personal details. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationStep1Test {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	private static Intent choose(String mobile, int typeView) {
		User user = TestServer.signIn(mobile, null);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationStep1.class).putExtra("user", Parcels.wrap(user));
		RegistrationStep1 screen = Robolectric.buildActivity(RegistrationStep1.class, intent).setup().get();
		// typeView is the id of one user-type tile on the screen.
		View option = screen.findViewById(typeView);
		// the tile and Continue lie within the screen
		assertTrue(option.getGlobalVisibleRect(new Rect()) && screen.binding.btnContinue.getGlobalVisibleRect(new Rect()));
		// The tile must be tapped before Continue, whose clickable view is the inner R.id.btn of
		// its shared layout.
		option.performClick();
		screen.binding.btnContinue.findViewById(R.id.btn).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void selfEmployedGoesToBusinessDetails() {
		Intent next = choose("9810000031", R.id.selfEmp);
		assertEquals(RegistrationStep3.class.getName(), next.getComponent().getClassName());
		User user = Parcels.unwrap(next.getParcelableExtra("user"));
		// Self-employed is stored as user type "0", and the mobile number is carried through
		// unchanged.
		assertEquals("0", user.getUserType());
		assertEquals("9810000031", user.getMobile());
	}

	@Test
	public void otherTypesGoToPersonalDetails() {
		Intent next = choose("9810000032", R.id.student);
		assertEquals(RegistrationStep2.class.getName(), next.getComponent().getClassName());
		// The student tile gives user type "2".
		assertEquals("2", Parcels.<User>unwrap(next.getParcelableExtra("user")).getUserType());
	}
}
