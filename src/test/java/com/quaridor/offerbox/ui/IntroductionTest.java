/*
 * Resolves the app's launch intent from the manifest and checks that it opens IntroductionActivity
 * under the real application class. The test then presses Get started and expects
 * BasicInfoActivity to start and the intro to finish. The button is an included layout, so its
 * clickable group and label are reached through the inner view.
 */
package com.quaridor.offerbox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.ui.login.BasicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher from the manifest, with the real application, greets a new user. */
@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {

	@Test
	public void newUserSeesGetStartedAndGoesToBasicInfo() {
		Application app = RuntimeEnvironment.getApplication();
		// Confirms Robolectric built the manifest's application class, so the app's real start-up
		// code ran.
		assertTrue(app instanceof OfferBoxApp);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(IntroductionActivity.class.getName(), launch.getComponent().getClassName());

		IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, launch).setup().get();
		// btnGetStarted is an included layout; its inner btn view is the clickable group whose
		// first child is the label.
		ViewGroup getStarted = intro.findViewById(R.id.btnGetStarted).findViewById(R.id.btn);
		assertEquals("Get started", ((TextView) getStarted.getChildAt(0)).getText().toString());

		getStarted.performClick();
		assertEquals(BasicInfoActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		// The intro closes itself, so Back does not return to it.
		assertTrue(intro.isFinishing());
	}
}
