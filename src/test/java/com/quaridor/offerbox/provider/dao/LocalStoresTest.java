/*
 * Exercises the stores that OfferBoxComponent hands out: the notification cache's unseen count and
 * mark-seen, the recent offer cache and its removal of ended offers, and the redeem queue seen
 * through two repository instances. Offers are built from JSON through Gson, with an end date
 * relative to today, so the results do not depend on the day the tests run.
 */
package com.quaridor.offerbox.provider.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.provider.OfferBoxComponent;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.provider.model.Offer;
import com.quaridor.offerbox.provider.model.RecentOffer;
import com.quaridor.offerbox.provider.model.RedeemOffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The local stores the screens read, taken from the app's own component. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

	/**
	 * One day in milliseconds, 86,400,000. The L suffix makes the product a long.
	 */
	private static final long DAY = 24 * 3600 * 1000L;

	private final Application app = RuntimeEnvironment.getApplication();
	private final OfferBoxComponent stores = OfferBoxApp.get(app).getOfferBoxComponent();

	private static Notification notification(String id, long time, boolean seen) {
		Notification notification = new Notification();
		notification.notificationId = id;
		notification.type = Notification.TYPE_OFFER;
		notification.time = time;
		notification.seen = seen;
		return notification;
	}

	/** An offer as the server sends it, ending the given number of days from today. */
	private static Offer offer(String id, int endsInDays) {
		// endsInDays * DAY is long arithmetic because DAY is long, so -2 gives a date two days
		// back. The English locale keeps month names fixed whatever the JVM default is.
		String endDate = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH)
				.format(new Date(System.currentTimeMillis() + endsInDays * DAY));
		// Only id, title and end date are set; every other field keeps its Gson default.
		return new Gson().fromJson("{\"offerId\":\"" + id + "\",\"title\":\"Tea for two\",\"endDate\":\"" + endDate + "\"}", Offer.class);
	}

	@Test
	public void unseenCountTakesUnseenNotificationsAfterTheLastVisit() {
		NotificationDao notifications = stores.getCache();
		// NotificationActivity stores the time of the last visit to the list.
		PreferenceUtils.setNotificationRecentMilis(app, 1000L);
		// With the last visit at 1000, the row at 500 is older and the row at 2000 is already
		// seen, so only the row at 3000 counts, giving the expected 1.
		notifications.storeNotification(notification("before-visit", 500L, false));
		notifications.storeNotification(notification("seen", 2000L, true));
		notifications.storeNotification(notification("new", 3000L, false));

		assertEquals(1, notifications.countUnseen(app));
	}

	@Test
	public void markSeenByNotificationIdTakesItOutOfTheCount() {
		NotificationDao notifications = stores.getCache();
		notifications.storeNotification(notification("a", 2000L, false));
		notifications.storeNotification(notification("b", 3000L, false));

		// Marks by the notification id string, leaving b as the only unseen row.
		notifications.markSeenByNotificationId("a");

		assertEquals(1, notifications.countUnseen(app));
	}

	@Test
	public void cachedOfferIsReadBack() {
		RecentOfferCache cache = stores.getRecentStore();
		// Ends three days from now, so the cached copy is kept.
		cache.cacheOffer(offer("o1", 3));

		Offer cached = cache.getOffer("o1");
		assertNotNull(cached);
		assertEquals("Tea for two", cached.getTitle());
	}

	@Test
	public void endedOfferRemovesItsCachedCopy() {
		RecentOfferCache cache = stores.getRecentStore();
		cache.cacheOffer(offer("o1", 3));

		// Caching the same id again with an end date two days past removes the stored copy instead
		// of updating it.
		cache.cacheOffer(offer("o1", -2));

		assertNull(cache.getOffer("o1"));
	}

	@Test
	public void offersThatEndedBeforeTodayArePurgedOnTheNextCache() {
		// A row cached on an earlier day whose offer has ended since.
		RuntimeExceptionDao<RecentOffer, String> rows = stores.getSessionStore().getRuntimeExceptionDao(RecentOffer.class);
		// Written straight through the table's DAO with a Date two days back, so the only step
		// that can remove it is the cacheOffer call below.
		rows.createOrUpdate(new RecentOffer("old", new Date(System.currentTimeMillis() - 2 * DAY), offer("old", -2)));
		RecentOfferCache cache = stores.getRecentStore();

		cache.cacheOffer(offer("today", 0));

		assertNull(cache.getOffer("old"));
		// An offer ending today counts as not yet ended and is kept.
		assertNotNull(cache.getOffer("today"));
	}

	@Test
	public void redeemQueueSavedByTheScanIsListedAndEmptiedByTheSyncJob() {
		// QRCodeScanActivity and SyncRedeemDataJob each get their own repository over one table.
		RedeemOfferRepository scan = stores.getOfferRepository();
		scan.saveRedeemOffer(new RedeemOffer("QR-1", "U-1", 1L, "o1", "P-1"));
		// Same QR code and offer but a different third value. Both rows are kept, as the count of
		// 2 below shows.
		scan.saveRedeemOffer(new RedeemOffer("QR-1", "U-1", 2L, "o1", "P-1"));
		// A second repository obtained from the component sees the rows the first one saved.
		RedeemOfferRepository job = stores.getOfferRepository();

		assertEquals(2, job.getRedeemOffers().size());
		// deleteAllRedeemOffers returns how many rows it removed.
		assertEquals(2, job.deleteAllRedeemOffers());
		assertTrue(job.getRedeemOffers().isEmpty());
	}
}
