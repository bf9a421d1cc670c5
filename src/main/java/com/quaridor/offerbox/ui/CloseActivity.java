package com.quaridor.offerbox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Empties the app's task by starting with flags that clear it and then finishing at once, which
 * leaves nothing on screen.
 */
public class CloseActivity extends AppCompatActivity {
    public static Intent createIntent(Context newFriendCodeActivity) {
        Intent closingIntent = new Intent(newFriendCodeActivity, CloseActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. It removes every activity in the
        // task before this one starts.
        closingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return closingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
