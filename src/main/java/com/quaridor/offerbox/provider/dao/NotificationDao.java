/*
 * Stores notifications in their ORMLite table and answers the app's queries on them: newest-first
 * lists by the time column, pages, type filters, unseen counts and seen flags. Several reads go
 * through queryAllNotifications, which orders by time descending, and trimming relies on that
 * order. Seen state is changed on loaded objects and written back with update.
 */
package com.quaridor.offerbox.provider.dao;

import android.content.Context;
import android.util.Log;

import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.utils.GsonUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationDao {
	private RuntimeExceptionDao<Notification, String> dao;
	/**
	 * Set after construction by the members injector, not by the constructor.
	 */
	@Inject
	PreferenceUtils offerBoxHelper;

	@Inject
	public NotificationDao(RuntimeExceptionDao<Notification, String> dao) {
		this.dao = dao;
	}

	public void storeNotification(Notification notification) {

		Log.d("StoreNotif---->", "" + GsonUtils.toJson(notification));
		insertNotification(notification);
	}

	public List<Notification> getNotifications() {
		return queryAllNotifications();
	}

	/**
	 * The list is newest first, so indices 50 and up are the oldest rows. With 53 stored, rows 50
	 * to 52 are deleted and the newest 50 stay.
	 */
	public void trimOldNotifications() {
		List<Notification> list = queryAllNotifications();
		if (list != null && list.size() > 50) {
			for (int i = 50; i < list.size(); i++) {
				deleteNotification(list.get(i));
			}
		}
	}

	public void markSeen(Notification notification) {
		notification.seen = true;
		updateNotification(notification);
	}

	/**
	 * Only the first notification with a matching id is marked. Any exception, such as a stored
	 * row with a null id, is swallowed.
	 */
	public void markSeenByNotificationId(String notificationId) {
		try {
			List<Notification> notifications = getNotifications();
			if (notifications == null) {
				return;
			}
			for (Notification notif : notifications) {
				if (notif.notificationId.equals(notificationId)) {
					notif.seen = true;
					updateNotification(notif);
					return;
				}
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Counts rows that are newer than the time saved in preferences and still unseen. A failed
	 * query counts as 0.
	 */
	public int countUnseen(Context context) {
		long milis = PreferenceUtils.getNotificationRecentMilis(context);
		List<Notification> list;
		try {
			list = dao.queryBuilder().where().gt("time", milis).and()
					.eq("seen", false).query();
			Log.d("UnseenNotif------->", "" + GsonUtils.toJson(list));
			return list.size();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Null or empty ids give null. Otherwise returns up to limit notifications of those types,
	 * newest first, after skipping offset of them. Returns null if the query fails.
	 */
	public List<Notification> getNotificationsPage(String[] ids, int offset,
			int limit) {
		if (ids == null || ids.length <= 0) {
			return null;
		}
		List<Notification> notifications = new ArrayList<Notification>();
		try {
			// Casting to Object[] hands the ids to in() as its whole varargs array, one value per
			// id.
			notifications.addAll(dao.queryBuilder().orderBy("time", false)
					.limit((long) limit).offset((long) offset).where().in(Notification.FIELD_TYPE, (Object[]) ids).query());
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}

		return notifications;

	}

	/**
	 * Loads all rows of the type, then, if offerId is given, drops in memory those whose data id
	 * differs; i-- revisits the index that a removal shifted into. Returns null if the query
	 * fails.
	 */
	public List<Notification> getNotificationsByType(String type,
			String offerId) {
		List<Notification> list = null;
		try {
			list = dao.queryBuilder().where().eq("type", type).query();

			if (offerId != null) {
				for (int i = 0; i < list.size(); i++) {
					Notification notification = list.get(i);
					if (!notification.data.id.equals(offerId)) {
						list.remove(notification);
						i--;
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}

		return list;
	}

	/**
	 * Deletes what getNotificationsByType returns and gives the deleted count, or 0 when that
	 * lookup failed.
	 */
	public int deleteNotificationsByType(String type, String offerId) {
		List<Notification> list = getNotificationsByType(type, offerId);
		if (list != null) {
			return dao.delete(list);
		}
		return 0;

	}

	private int insertNotification(Notification notification) {
		Log.d("InsertNotif---->", "" + GsonUtils.toJson(notification));
		return dao.create(notification);
	}

	private int updateNotification(Notification notification) {
		return dao.update(notification);
	}

	private int deleteNotification(Notification notification) {
		return dao.delete(notification);
	}

	private List<Notification> queryAllNotifications() {
		List<Notification> list = null;
		try {
			list = dao.queryBuilder().orderBy("time", false).query();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}

		return list;
	}

	/**
	 * Marks only the first notification, newest first, of type 1, 2, 35 or 36 whose data id equals
	 * offerId.
	 */
	public void markOfferNotificationSeen(String offerId) {
		List<Notification> notifications = queryAllNotifications();
		for (Notification notification : notifications) {
			if (notification.type.equals("1")
					|| notification.type.equals("2")
					|| notification.type.equals("35")
					|| notification.type.equals("36")) {
				if (notification.data.id.equals(offerId)) {
					notification.seen = true;
					updateNotification(notification);
					break;
				}
			}
		}
	}
}
