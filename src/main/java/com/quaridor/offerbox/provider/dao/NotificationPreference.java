/*
 * Stores one boolean preference that gates push handling, through PreferenceUtils under a single
 * fixed key.
 */
package com.quaridor.offerbox.provider.dao;

import android.content.Context;

import com.quaridor.offerbox.PreferenceUtils;

/**
 * Whether pushes are handled at all. Enabled until a logout turns it off; the next signed-in
 * user turns it on again.
 */
public class NotificationPreference {
    private static final String KEY_NOTIFICATION_ENABLED = "is_notification_enabled";

    private final Context context;

    public NotificationPreference(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        // Defaults to true, so pushes are on when nothing has been stored yet, as on a fresh
        // install.
        return PreferenceUtils.getBoolean(context, KEY_NOTIFICATION_ENABLED, true);
    }

    public void setEnabled(boolean enabled) {
        PreferenceUtils.saveBoolean(context, KEY_NOTIFICATION_ENABLED, enabled);
    }
}
