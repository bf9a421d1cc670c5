/*
 * Exercises MainActivity as it opens after login, with its own signed-in user in each test. The
 * tests cover the offer-type grid and its hand-off to the party list, the stored unseen count and
 * the once-a-day soft update prompt, and the toolbar badges for notifications and loved offers.
 * They also cover the pop-up extra that starts the notification dialog and push-token registration
 * on first start. Results are read from the activity's bindings and stores, from shared
 * preferences and from the stub server's request log. Each is read after waitFor, because loading
 * completes after setup returns.
 */
package com.quaridor.offerbox.ui.home;

import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.party.PartyListActivity;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.LikeDislikeRequest;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.provider.model.OfferType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The home screen as the app opens it after login. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@BeforeClass
	public static void startServer() {
		TestServer.server();
	}

	private static MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
	}

	@Test
	public void gridShowsTypesWithOffersAndOpensPartyList() {
		TestServer.signIn("9820000001", "Asha");
		MainActivity main = startMain();
		// Both the adapter count and a bound first holder are awaited, since
		// findViewHolderForAdapterPosition returns null until layout has run.
		waitFor(() -> main.binding.offerTypes.getAdapter().getItemCount() == 2
				&& main.binding.offerTypes.findViewHolderForAdapterPosition(0) != null);

		MainActivity.OfferTypeViewHolder food = (MainActivity.OfferTypeViewHolder) main.binding.offerTypes.findViewHolderForAdapterPosition(0);
		assertEquals("Food", food.binding.unseenText.getText().toString());
		List<OfferType> stored = main.offerCache.getOfferTypes();
		assertEquals(2, stored.size()); // Travel has no current offer: dropped

		ShadowActivity shadow = shadowOf(main);
		// Drains the intents queued while the screen started, so the next read returns the one
		// started by the click.
		while (shadow.getNextStartedActivity() != null) {
		}
		food.itemView.performClick();
		Intent next = shadow.getNextStartedActivity();
		assertEquals(PartyListActivity.class.getName(), next.getComponent().getClassName());
		// The offer type travels as a Parceler wrapper under this key and is unwrapped back to an
		// OfferType to compare its id.
		OfferType type = Parcels.unwrap(next.getParcelableExtra("extra_offer_type_for_partylist"));
		assertEquals("t1", type.getId());
	}

	@Test
	public void unseenCountIsStoredThenSoftUpdateAsksOncePerDay() {
		TestServer.signIn("9820000002", "Ravi");
		MainActivity main = startMain();
		// seed.json: 3 current offers, none seen; recommended version 11300 > 11200
		waitFor(() -> updateDialog(main) != null);
		// -1 as the default tells a missing preference apart from a stored count.
		assertEquals(3, PreferenceUtils.getInt(main, "unread_count", -1));

		updateDialog(main).findViewById(R.id.laterButton).performClick();
		// The date pattern and ENGLISH locale must match the form in which the app stores the day
		// the user chose Later.
		String today = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(new Date());
		assertEquals(today, PreferenceUtils.getAppUpdateRecentMilis(main));
	}

	/** The update dialog of this screen; a screen of an earlier test may still show its own. */
	private static Dialog updateDialog(MainActivity main) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// A dialog counts only if it is showing, its ContextWrapper wraps this activity, and
			// it contains the Later button.
			if (dialog.isShowing() && ((android.content.ContextWrapper) dialog.getContext()).getBaseContext() == main
					&& dialog.findViewById(R.id.laterButton) != null) {
				return dialog;
			}
		}
		// Returning null lets waitFor keep polling until the dialog appears.
		return null;
	}

	@Test
	public void notificationBadgeCountsUnseenStored() {
		TestServer.signIn("9820000003", "Mina");
		Notification notification = new Notification();
		notification.notificationId = "n-badge";
		notification.type = "17";
		notification.time = System.currentTimeMillis();
		notification.data = new Notification.Data();
		// The notification is stored before the screen starts, so it is already present when the
		// badge is first counted.
		OfferBoxApp.get(RuntimeEnvironment.getApplication()).getOfferBoxComponent().getCache().storeNotification(notification);

		MainActivity main = startMain();
		// The menu item exists only after the toolbar menu is inflated, so the test waits for it
		// before reading the badge.
		waitFor(() -> main.binding.mainToolbar.toolbar.getMenu().findItem(R.id.action_notification) != null);
		TextView badge = main.binding.mainToolbar.toolbar.getMenu().findItem(R.id.action_notification).getActionView().findViewById(R.id.count);
		assertEquals("1", badge.getText().toString());
	}

	/**
	 * Returns null while the menu lacks the item, which lets callers use it inside waitFor.
	 */
	private static TextView badge(MainActivity main, int item) {
		android.view.MenuItem menuItem = main.binding.mainToolbar.toolbar.getMenu().findItem(item);
		return menuItem == null ? null : menuItem.getActionView().findViewById(R.id.count);
	}

	@Test
	public void legacyLovedCountComesFromServerListAndIsStored() {
		TestServer.signIn("9850000001", "Asha");
		for (String offerId : new String[]{"o1", "o3"}) {
			// Two likes go through the API and are awaited before the screen opens, so the
			// server's liked list already has two entries, which the badge should show as "2".
			TestServer.await(OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getApi()
					.likeDislikeOffer(new LikeDislikeRequest(1, offerId)));
		}

		MainActivity main = startMain(); // is_new_loved_offer_list is still false: the legacy count runs
		waitFor(() -> badge(main, R.id.action_liked_offer_list) != null
				&& "2".equals(badge(main, R.id.action_liked_offer_list).getText().toString()));
		assertEquals(2, main.offerTypeStore.getLikedBasicOffers().size());
	}

	@Test
	public void pushPopUpOpensNotificationDialog() {
		TestServer.signIn("9850000002", "Ravi");
		Notification notification = new Notification();
		notification.notificationId = "n-pop";
		notification.type = Notification.TYPE_POP_UP;
		notification.data = new Notification.Data();
		notification.data.title = "Diwali greetings";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("pop_up", new Gson().toJson(notification, Notification.class)); // as MyFirebaseMessageService builds it

		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		Intent next;
		// Skips other started activities until the notification dialog is found or the queue is
		// empty, in which case next is null.
		do {
			next = shadowOf(main).getNextStartedActivity();
		} while (next != null && !NotificationDialogActivity.class.getName().equals(next.getComponent().getClassName()));
		assertTrue("NotificationDialogActivity started", next != null);
		// The notification is passed on in Parceler form under this key, and only its title is
		// compared.
		Notification shown = Parcels.unwrap(next.getParcelableExtra("extra_notification"));
		assertEquals("Diwali greetings", shown.data.title);
	}

	@Test
	public void firstStartRegistersPushTokenAndPicksProfileColour() {
		TestServer.signIn("9850000003", "Mina");
		SessionManager session = OfferBoxApp.get(RuntimeEnvironment.getApplication()).getAppComponent().getProviderHelper();
		assertFalse(session.isGcmRegistered());
		// The log size before start lets the check below search only the requests made after this
		// point.
		int before = TestServer.server().requestLog().size();

		MainActivity main = startMain();
		waitFor(session::isGcmRegistered);
		List<String> log = TestServer.server().requestLog();
		assertTrue(log.subList(before, log.size()).contains("POST /api/users/registerPushNotification"));
		// 0 is the default, so a non-zero value shows that a profile colour was stored.
		assertNotEquals(0, PreferenceUtils.getInt(main, "defualt_profile_color", 0));
	}
}
