/*
 * Presents a title-less alert that an outside touch cannot close. It shows an optional message
 * from the launching intent and offers one button that ends the app. onCreate must call
 * requestWindowFeature before the layout is bound. The button is wired through
 * UserBlockedClickListener, and the click work lives in the static handleClick.
 */
package com.quaridor.offerbox.ui.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.AlertUserBlockedBinding;
import com.quaridor.offerbox.ui.CloseActivity;

/**
 * Shown by UserBlockedReceiver after the server reported the user as blocked and the session was
 * logged out. It shows the server's message ("extra_message", when there is one); its button
 * closes the app.
 */
public class UserBlockedAlertActivity extends BaseActivity {

    private AlertUserBlockedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTitle(null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alert_user_blocked);

        // getStringExtra gives null when the launcher put no such extra, and isEmpty treats that
        // like an empty string.
        String message = getIntent().getStringExtra("extra_message");
        // Without a message the layout's own text stays.
        if (!TextUtils.isEmpty(message)) {
            binding.messageView.setText(message);
        }
        binding.positiveButton.setOnClickListener(UserBlockedClickListener.create(this));
        // Touching outside must not close the alert.
        setFinishOnTouchOutside(false);
    }

    /**
     * CloseActivity clears the whole task, so the app closes.
     */
    static void handleClick(UserBlockedAlertActivity activity, View view) {
        // The alert finishes itself as well, so it is not left in the back stack.
        activity.startActivity(CloseActivity.createIntent(activity));
        activity.finish();
    }
}
