/*
 * Presents a title-less alert that an outside touch cannot close, with a single button that
 * restarts sign-in. onCreate binds the layout and wires the button through
 * SessionExpiredClickListener. The click work lives in the static handleClick, which takes the
 * activity as a parameter.
 */
package com.quaridor.offerbox.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityAlertSessionExpiredBinding;

/**
 * Shown by TokenExpiredReceiver after the server rejected the user's token and the session was
 * logged out. Its only button starts the sign-in again on a fresh task.
 */
public class SessionExpiredAlertActivity extends BaseActivity {

    /**
     * Kept for the activity's lifetime; only positiveButton is used from it.
     */
    private ActivityAlertSessionExpiredBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTitle(null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alert_session_expired);
        binding.positiveButton.setOnClickListener(SessionExpiredClickListener.create(this));
        // Touching outside must not close the alert.
        setFinishOnTouchOutside(false);
    }

    /**
     * Clears every screen of the old session and opens the sign-in.
     */
    static void handleClick(SessionExpiredAlertActivity activity, View view) {
        Intent intent = new Intent(activity, BasicInfoActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so Back
        // from BasicInfoActivity cannot return to a screen of the logged-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
