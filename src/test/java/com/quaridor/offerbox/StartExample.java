/*
 * Resolves the package's launch intent, builds that activity with it, then walks the window's view
 * tree and prints the visible text. The server is started first so its URLs are set before the app
 * reads them.
 */
package com.quaridor.offerbox;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the default test run): Robolectric plays the host,
 * starts the application that the manifest names and its launcher activity against the API
 * replacement server on 127.0.0.1, and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@BeforeClass
	public static void startServer() {
		// Runs before the test builds any activity, so the offerbox.* properties that TestServer
		// sets are in place when the app reads them.
		System.out.println("API replacement server: " + TestServer.server().baseUrl());
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException right here if the launcher class is not an
		// Activity, instead of failing later inside buildActivity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// Passing the launch intent gives the activity the same intent it would get from a real
		// launch.
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Application: " + app.getClass().getName());
		System.out.println("First screen: " + launcher.getName());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Returns for INVISIBLE and GONE alike, so a hidden container's children are never
		// printed, even when they are visible themselves.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and edit fields are TextViews too, so their text prints as well. Empty text is
		// skipped.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  shows: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
