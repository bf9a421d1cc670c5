/*
 * Stores two notifications directly in the cache, runs the badge counting service once, and reads
 * the count from the broadcast it sent. Robolectric's package manager is first taught about a home
 * screen and a receiver for badge updates, so the service has a launcher to address. The server is
 * not used.
 */
package com.quaridor.offerbox.provider.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.google.gson.Gson;
import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.model.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher badge shows the number of unseen notifications. */
@RunWith(RobolectricTestRunner.class)
public class AppNotificationCountServiceTest {

	/**
	 * Its shadow holds the package manager entries and records the broadcasts checked below.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** A home screen that takes badge counts, as on a phone whose launcher shows them. */
	private void installBadgeLauncher() {
		// Resolves the home intent to a launcher activity.
		ResolveInfo home = new ResolveInfo();
		home.activityInfo = new ActivityInfo();
		home.activityInfo.packageName = "org.example.launcher";
		home.activityInfo.name = "org.example.launcher.Home";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
		// A receiver for the badge update action in the same package as that launcher.
		ResolveInfo receiver = new ResolveInfo();
		receiver.activityInfo = home.activityInfo;
		receiver.resolvePackageName = "org.example.launcher";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), receiver);
	}

	@Test
	public void badgeShowsUnseenCount() {
		installBadgeLauncher();
		NotificationDao cache = OfferBoxApp.get(app).getOfferBoxComponent().getCache();
		for (String id : new String[]{"n70", "n71"}) {
			// The JSON has no receive time, so one is set before the row is stored.
			Notification notification = new Gson().fromJson("{notificationId:'" + id + "',type:'20',data:{title:'Hi'}}", Notification.class);
			notification.time = System.currentTimeMillis();
			cache.storeNotification(notification);
		}

		// onHandleIntent is called directly, so counting and broadcasting finish before the
		// checks.
		Robolectric.buildService(AppNotificationCountService.class).create().get().onHandleIntent(new Intent(app, AppNotificationCountService.class));

		// Keeps the last broadcast that carries a badge count.
		Intent badge = null;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (intent.hasExtra("badge_count")) {
				badge = intent;
			}
		}
		// Two rows were stored, so the count is 2.
		assertEquals(2, badge.getIntExtra("badge_count", -1));
		// The broadcast names this app's package, so the launcher knows which icon gets the badge.
		assertEquals(app.getPackageName(), badge.getStringExtra("badge_count_package_name"));
	}
}
