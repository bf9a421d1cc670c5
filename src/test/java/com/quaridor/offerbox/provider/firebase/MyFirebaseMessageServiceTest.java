/*
 * Feeds data messages straight into MyFirebaseMessageService and checks what one push leaves
 * behind: a stored Notification row, broadcasts to open screens, a start of the badge count
 * service, a posted system notification and its click target. Each test signs in a different user
 * first, so rows and notifications can be told apart. The last test logs out before pushing and
 * expects nothing stored or shown. All checks read Robolectric shadows of the one application
 * object, which collect broadcasts, started services and posted notifications.
 */
package com.quaridor.offerbox.provider.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.provider.service.AppNotificationCountService;
import com.quaridor.offerbox.ui.home.MainActivity;
import com.quaridor.offerbox.utils.NotificationHelper;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push data message is stored, counted and announced to the open screens. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessageServiceTest {

	/**
	 * The Robolectric application whose shadow records every broadcast, started service and
	 * notification the service produces.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() {
		// Starts the shared replacement server before any sign-in, since signIn and the service's
		// own calls talk to it.
		TestServer.server();
	}

	/** Hands the service a data message whose "message" is this Notification JSON, as the push transport does. */
	static void push(String notificationJson) {
		// Only the "message" key carries the Notification JSON; "from" fills the sender field a
		// real delivery has.
		Bundle data = new Bundle();
		data.putString("from", "sender");
		data.putString("message", notificationJson);
		// The service is created through its lifecycle, then handed the message directly, so all
		// of its work has finished when this call returns.
		Robolectric.buildService(MyFirebaseMessageService.class).create().get().onMessageReceived(new RemoteMessage(data));
	}

	/**
	 * True if any broadcast sent so far in this test had the given action. The shadow's list is
	 * never cleared here, so earlier sends also count.
	 */
	private boolean broadcast(String action) {
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void offerPushStoredShownAndAnnounced() {
		TestServer.signIn("9840000040", "Asha");
		// Type '1' is the offer kind. The title holds the $name$ placeholder, which the expected
		// stored title shows filled with the signed-in user's first name and the surname the test
		// server gives users.
		push("{notificationId:'n40',type:'1',data:{id:'o1',partyId:'p1',category:'t1',title:'Hello $name$',description:'20% off today'}}");

		List<Notification> stored = OfferBoxApp.get(app).getOfferBoxComponent().getCache().getNotifications();
		assertEquals(1, stored.size());
		assertEquals("Hello Asha Tester", stored.get(0).data.title);
		assertTrue(broadcast("notif_update_count_offer"));
		// The next started service must be the badge counter, so unseen counts are refreshed after
		// each push.
		assertEquals(AppNotificationCountService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
		// A positive value means the service recorded when the last notification arrived.
		assertTrue(NotificationHelper.getCurrentNotificationTime(app) > 0);
	}

	@Test
	public void commentPushRefreshesComments() {
		TestServer.signIn("9840000041", "Asha");
		push("{notificationId:'n41',type:'7',data:{id:'o1',commentId:'c1',userName:'Ravi',title:'Nice offer',description:''}}");

		// Keeps the last matching broadcast, the one sent for this push.
		Intent refresh = null;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if ("notif_refresh_comments".equals(intent.getAction())) {
				refresh = intent;
			}
		}
		assertNotNull(refresh);
		assertEquals("o1", refresh.getStringExtra("id"));
		// The comment id goes along so the comment screen can highlight it.
		assertEquals("c1", refresh.getStringExtra("extra_highlight_comment_id"));

		// One stored row per push, holding the comment text that its inbox line shows.
		push("{notificationId:'n43',type:'7',data:{id:'o1',commentId:'c2',userName:'Gopal',title:'Good deal',description:''}}");
		// Rows of type '7' for offer o1 come back in push order, so index 0 is the first comment
		// and index 1 the second.
		List<Notification> stored = OfferBoxApp.get(app).getOfferBoxComponent().getCache().getNotificationsByType("7", "o1");
		assertEquals(2, stored.size());
		assertEquals("Nice offer", stored.get(0).data.description);
		assertEquals("Good deal", stored.get(1).data.description);
	}

	@Test
	public void popupPushOpensHomeWithThePopup() {
		TestServer.signIn("9840000044", "Asha");
		push("{notificationId:'n44',type:'4',data:{title:'Welcome',description:'Glad to see you'}}");

		// Index 0 is the only notification posted in this test.
		android.app.Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		// A content intent can hold a stack of intents; the last one is the screen shown on top
		// when the notification is tapped.
		Intent[] opened = shadowOf(shown.contentIntent).getSavedIntents();
		Intent top = opened[opened.length - 1];
		assertEquals(MainActivity.class.getName(), top.getComponent().getClassName());
		// The popup payload goes along as a string extra that contains the pushed title.
		assertTrue(top.getStringExtra("pop_up").contains("Welcome"));
	}

	@Test
	public void pushAfterLogoutIsDropped() {
		TestServer.signIn("9840000042", "Asha");
		// Logging out clears the session before the push, so the service finds no signed-in user.
		OfferBoxApp.get(app).getAppComponent().getProviderHelper().logout();
		push("{notificationId:'n42',type:'1',data:{id:'o1',partyId:'p1',title:'Hello',description:'20% off today'}}");

		// Dropped means nothing reaches either the cache or the status bar.
		assertTrue(OfferBoxApp.get(app).getOfferBoxComponent().getCache().getNotifications().isEmpty());
		assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
	}
}
