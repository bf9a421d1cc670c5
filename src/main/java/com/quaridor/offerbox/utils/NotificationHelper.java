/*
 * Helpers for app notifications. They open a notification's dialog screen and mark that
 * notification seen in the app cache, cancel one or all posted system notifications, turn a type
 * string into an int, and read or stamp a notification time kept in preferences under one key.
 */
package com.quaridor.offerbox.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.ui.home.NotificationDialogActivity;

public class NotificationHelper {

    public static final String[] notificationTypes = {"3", "4", "1", "35", "36", "2",
            "20", "13", "40", "41", "5", "7", "9", "10", "17", "23",
            "25", "27", "34", "35"};

    /**
     * The dialog activity is only queued by startActivity, so the cache marks the notification
     * seen within this same call, before the dialog appears.
     */
    public static void showNotificationDialog(Context context, Notification notification) {
        Intent intent = NotificationDialogActivity.newIntent(context, notification);
        context.startActivity(intent);
        OfferBoxApp.get(context).getOfferBoxComponent().getCache().markSeenByNotificationId(notification.notificationId);
    }

    public static void cancelNotification(Context context, int notifId) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notifId);
    }

    public static void cancelAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Adds the String hash of "7" (55) to the type's hash, with int wraparound on overflow; for
     * type "3" that is 55 + 51 = 106.
     */
    public static int computeTypeHash(String type) {
        return "7".hashCode() + type.hashCode();
    }

    public static long getCurrentNotificationTime(Context context) {
        return PreferenceUtils.getLong(context, "current_notification_time", 0L);
    }

    /**
     * Stores TickTimer's current time, which getCurrentNotificationTime returns; before any save
     * that getter returns 0.
     */
    public static void setCurrentNotificationTime(Context context) {
        PreferenceUtils.saveLong(context, "current_notification_time", TickTimer.currentTime());
    }

}
