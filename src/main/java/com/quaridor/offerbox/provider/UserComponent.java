/*
 * Groups the two stores that belong to a signed-in user: the session database, taken from the
 * app-wide component, and the push setting. Building one also turns pushes back on, so creating it
 * is part of signing a user in, not just a lookup.
 */
package com.quaridor.offerbox.provider;

import android.content.Context;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.provider.dao.DatabaseHelper;
import com.quaridor.offerbox.provider.dao.NotificationPreference;

/**
 * What belongs to the signed-in user: the local database with the user's cached data and the
 * setting that lets pushes through. OfferBoxApp builds one when a user is saved and releases it
 * on logout, after SessionManager has cleared and disabled these stores.
 */
public class UserComponent {
    private final DatabaseHelper localStore;
    private final NotificationPreference settingsStore;

    public UserComponent(Context context) {
        this.localStore = OfferBoxApp.get(context).getOfferBoxComponent().getSessionStore();
        // Keeps the application context, so the preference object never holds on to an activity
        // that was passed in.
        this.settingsStore = new NotificationPreference(context.getApplicationContext());
        // A signed-in user receives pushes again after an earlier logout turned them off.
        this.settingsStore.setEnabled(true);
    }

    public DatabaseHelper localStore() {
        return localStore;
    }

    public NotificationPreference settingsStore() {
        return settingsStore;
    }
}
