/*
 * Checks the share sheet against the package manager. With no app that handles a plain-text send,
 * the sheet finishes as soon as it opens. With one such package installed and resolvable, only
 * that app's row shows, and tapping it sends a text intent limited to that package and sets the
 * sheet's result. Each test registers its own packages before open, because the sheet looks them
 * up while it is being set up.
 */
package com.quaridor.offerbox.ui.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.quaridor.offerbox.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share sheet offers only the installed apps, and closes when none is there. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	private static ShareActivity open() {
		// an offer without an image shares text only
		return Robolectric.buildActivity(ShareActivity.class, ShareActivity.createIntentForUrl(
				RuntimeEnvironment.getApplication(), "", null, "Tea time ##20 off", "Share via")).setup().get();
	}

	@Test
	public void closesWhenNoShareAppIsInstalled() {
		// With nothing that resolves a plain-text send, the sheet finishes already during setup.
		assertTrue(open().isFinishing());
	}

	@Test
	public void installedWhatsAppIsTheTarget() {
		Application app = RuntimeEnvironment.getApplication();
		// The package, its icon and a ResolveInfo for ACTION_SEND with type text/plain are all
		// registered, so the sheet finds the package both as installed and as able to receive the
		// send.
		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		whatsApp.applicationInfo = new ApplicationInfo();
		whatsApp.applicationInfo.packageName = "com.whatsapp";
		shadowOf(app.getPackageManager()).installPackage(whatsApp);
		shadowOf(app.getPackageManager()).setApplicationIcon("com.whatsapp", new ColorDrawable());
		ResolveInfo target = new ResolveInfo();
		target.activityInfo = new ActivityInfo();
		target.activityInfo.packageName = "com.whatsapp";
		target.activityInfo.name = "com.whatsapp.ContactPicker";
		target.activityInfo.applicationInfo = whatsApp.applicationInfo;
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);

		ShareActivity share = open();
		assertEquals(View.VISIBLE, share.findViewById(com.quaridor.offerbox.R.id.layoutWhatsApp).getVisibility());
		// A share target with no installed package stays GONE.
		assertEquals(View.GONE, share.findViewById(com.quaridor.offerbox.R.id.layoutFacebook).getVisibility());

		share.findViewById(com.quaridor.offerbox.R.id.layoutWhatsApp).performClick();
		Intent sent = shadowOf(share).getNextStartedActivity();
		// The sent intent is limited to the chosen package, so no chooser appears.
		assertEquals("com.whatsapp", sent.getPackage());
		// The shared text has "##" replaced by "~": "Tea time ##20 off" becomes "Tea time ~20
		// off".
		assertEquals("Tea time ~20 off", sent.getStringExtra(Intent.EXTRA_TEXT));
		// After sending, the sheet sets result code 9, and the test pins that value.
		assertEquals(9, shadowOf(share).getResultCode());
	}
}
