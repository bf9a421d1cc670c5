/*
 * Covers three notification screens against the app's notification cache. stored() writes a
 * notification with the current time and a description built from the title. find() reads the
 * cache back by id, so tests can check the seen flag after a screen acts on an entry. The list
 * test checks that only listed types appear and that a tap both routes and marks the entry seen.
 * The pop-up test walks the dialog's view tree for its texts, and the trampoline test checks that
 * SupportNotificationActivity marks the entry seen and finishes during setup.
 */
package com.quaridor.offerbox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.provider.dao.NotificationDao;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.ui.SupportNotificationActivity;
import com.quaridor.offerbox.ui.contactus.ContactUsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Stored notifications listed and routed, the pop-up, and the push trampoline. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	private static NotificationDao store() {
		return OfferBoxApp.get(RuntimeEnvironment.getApplication()).getOfferBoxComponent().getCache();
	}

	private static Notification stored(String id, String type, String title) {
		Notification n = new Notification();
		n.notificationId = id;
		n.type = type;
		n.time = System.currentTimeMillis();
		n.data = new Notification.Data();
		n.data.title = title;
		n.data.description = "Details of " + title;
		store().storeNotification(n);
		return n;
	}

	/**
	 * Linear search by id that returns null when absent; every cached entry must have a non-null
	 * notificationId, or equals throws.
	 */
	private static Notification find(String id) {
		for (Notification n : store().getNotifications()) {
			if (n.notificationId.equals(id)) {
				return n;
			}
		}
		return null;
	}

	@Test
	public void listedByTypeAndTapRoutesAndMarksSeen() {
		TestServer.signIn("9820000050", "Asha");
		stored("n-contact", "17", "We replied");
		stored("n-recent", "16", "Recently viewed"); // type 16 is not among NotificationHelper.notificationTypes

		NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)).setup().get();
		TestServer.waitFor(() -> screen.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
		// Exactly one row, so the second stored entry is dropped from the list rather than shown
		// after the first.
		assertEquals(1, screen.binding.recyclerView.getAdapter().getItemCount());
		NotificationActivity.NotificationViewHolder row =
				(NotificationActivity.NotificationViewHolder) screen.binding.recyclerView.findViewHolderForAdapterPosition(0);
		assertEquals("We replied", row.binding.contentText.getText().toString());

		// Tapping the type-17 row starts the contact-us screen and updates the cached entry, which
		// find reads again from the cache.
		row.itemView.performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(ContactUsActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(find("n-contact").seen);
	}

	@Test
	public void popUpShowsTitleAndDescription() {
		// This notification is never stored; it reaches the dialog only through newIntent.
		Notification n = new Notification();
		n.notificationId = "n-pop";
		n.type = "3";
		n.data = new Notification.Data();
		n.data.title = "Diwali week";
		n.data.description = "Offers all week long";
		NotificationDialogActivity dialog = Robolectric.buildActivity(NotificationDialogActivity.class,
				NotificationDialogActivity.newIntent(RuntimeEnvironment.getApplication(), n)).setup().get();
		// android.R.id.content is the parent of the activity's layout, so the walk collects every
		// text the dialog shows.
		List<String> texts = texts(dialog.findViewById(android.R.id.content), new ArrayList<>());
		// Passing texts.toString() as the message prints every collected text when the check
		// fails.
		assertTrue(texts.toString(), texts.contains("Diwali week") && texts.contains("Offers all week long")
				&& texts.contains("Close")); // the dismiss control has a word
	}

	@Test
	public void trampolineMarksNotificationSeenAndFinishes() {
		TestServer.signIn("9820000051", "Asha");
		stored("n-push", "1", "New offer");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportNotificationActivity.class);
		// The extra is the copy read back from the cache, so its id matches the entry the screen
		// must mark seen.
		intent.putExtra("notification", Parcels.wrap(find("n-push")));
		SupportNotificationActivity trampoline = Robolectric.buildActivity(SupportNotificationActivity.class, intent).setup().get();
		// The trampoline finishes during setup, so isFinishing is already true without waiting.
		assertTrue(trampoline.isFinishing());
		assertTrue(find("n-push").seen);
	}

	/**
	 * Collects texts depth-first into out. Button extends TextView, so button labels such as Close
	 * are included, and any other view adds nothing.
	 */
	private static List<String> texts(View view, List<String> out) {
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
		return out;
	}
}
