/*
 * Click handler for the update button that closes the app's task and then opens the Play Store
 * listing.
 */
package com.quaridor.offerbox.ui;

import android.view.View;

import com.quaridor.offerbox.utils.ActivityUtils;

final class AppUpdateClickListener implements View.OnClickListener {

    private final AppUpdateAlertActivity activity;

    private AppUpdateClickListener(AppUpdateAlertActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AppUpdateAlertActivity activity) {
        return new AppUpdateClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // finish only schedules the teardown, so the activity is still a usable Context for
        // openPlayStore on the next line.
        activity.finish();
        ActivityUtils.openPlayStore(activity);
    }
}
