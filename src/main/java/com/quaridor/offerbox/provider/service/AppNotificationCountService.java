/*
 * Refreshes the launcher icon badge with the number of unseen notifications held in the local
 * cache. IntentService runs onHandleIntent on a worker thread, so the cache count is never taken
 * on the main thread.
 */
package com.quaridor.offerbox.provider.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.provider.OfferBoxComponent;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AppNotificationCountService extends IntentService {

    public AppNotificationCountService() {
        super("AppNotificationCountService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        OfferBoxComponent component = OfferBoxApp.get(this).getOfferBoxComponent();
        // The component can be null, for example before the app has finished setting up. In that
        // case the badge is left untouched.
        if (component != null) {
            int notificationCount = component.getCache().countUnseen(this);
            setBadgeCount(this, notificationCount);
        }

    }

    public static void setBadgeCount(Context context, int count) {
        // Launchers that ShortcutBadger does not support throw from applyCount. Catching every
        // Exception turns that into a log entry instead of a crash.
        try {
            ShortcutBadger.applyCount(context, count);

        } catch (Exception unexpected) {
            util.logging.Logs.error("ShortcutBadger not supported.");
        }
    }
}
