package com.quaridor.offerbox.ui.home;

import static com.quaridor.offerbox.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.TestServer;
import com.quaridor.offerbox.party.PartyListActivity;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.provider.model.OfferType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Jobs 2.1-2.4: the home screen as the app opens it after login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the screen's fixed-size parts leave the list no room on the default 470dp screen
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
		waitFor(() -> main.binding.offerTypes.getAdapter().getItemCount() == 2
				&& main.binding.offerTypes.findViewHolderForAdapterPosition(0) != null);

		MainActivity.OfferTypeViewHolder food = (MainActivity.OfferTypeViewHolder) main.binding.offerTypes.findViewHolderForAdapterPosition(0);
		assertEquals("Food", food.binding.unseenText.getText().toString());
		List<OfferType> stored = main.offerCache.getOfferTypes();
		assertEquals(2, stored.size()); // Travel has no current offer: dropped

		ShadowActivity shadow = shadowOf(main);
		while (shadow.getNextStartedActivity() != null) {
		}
		food.itemView.performClick();
		Intent next = shadow.getNextStartedActivity();
		assertEquals(PartyListActivity.class.getName(), next.getComponent().getClassName());
		OfferType type = Parcels.unwrap(next.getParcelableExtra("extra_offer_type_for_partylist"));
		assertEquals("t1", type.getId());
	}

	@Test
	public void unseenCountIsStoredThenSoftUpdateAsksOncePerDay() {
		TestServer.signIn("9820000002", "Ravi");
		MainActivity main = startMain();
		// seed.json: 3 current offers, none seen; recommended version 11300 > 11200
		waitFor(() -> updateDialog() != null);
		assertEquals(3, PreferenceUtils.getInt(main, "unread_count", -1));

		updateDialog().findViewById(R.id.laterButton).performClick();
		String today = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(new Date());
		assertEquals(today, PreferenceUtils.getAppUpdateRecentMilis(main));
	}

	private static Dialog updateDialog() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog.findViewById(R.id.laterButton) != null) {
				return dialog;
			}
		}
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
		OfferBoxApp.get(RuntimeEnvironment.getApplication()).getOfferBoxComponent().getCache().storeNotification(notification);

		MainActivity main = startMain();
		waitFor(() -> main.binding.mainToolbar.toolbar.getMenu().findItem(R.id.action_notification) != null);
		TextView badge = main.binding.mainToolbar.toolbar.getMenu().findItem(R.id.action_notification).getActionView().findViewById(R.id.count);
		assertEquals("1", badge.getText().toString());
	}
}
