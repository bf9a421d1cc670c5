package com.quaridor.offerbox.ui;

import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.provider.model.Notification;

import org.parceler.Parcels;

/**
 * Marks the notification passed in the "notification" extra as seen in the local cache, then
 * closes without showing anything.
 */
public class SupportNotificationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is a Parceler-wrapped object. If the extra is missing or unwraps to null,
        // nothing is marked.
        Notification notification = Parcels.unwrap(getIntent().getParcelableExtra("notification"));
        if (notification != null) {
            try {
                OfferBoxApp.get(getApplicationContext()).getOfferBoxComponent().getCache().markSeen(notification);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // finish is reached on every path, whether marking succeeded, failed or was skipped.
        finish();
    }
}
