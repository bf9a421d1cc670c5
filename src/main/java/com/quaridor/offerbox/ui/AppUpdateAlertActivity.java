package com.quaridor.offerbox.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityAppUpdateAlertBinding;

import javax.inject.Inject;

/**
 * Dialog-style screen that asks the user to update the app. The text to show arrives in the
 * "extra_message" extra set by createIntent. The single action button finishes the screen and
 * opens the Play Store. Every finish, including the early one for a missing message, first starts
 * CloseActivity, which clears the task.
 */
public class AppUpdateAlertActivity extends BaseActivity {

    @Inject
    PreferenceUtils presenter;
    private String message;
    private ActivityAppUpdateAlertBinding binding;

    /**
     * Despite the parameter name, the string is shown as the dialog's message text.
     */
    public static Intent createIntent(Context context, String appVersionURL) {
        Intent intent = new Intent(context, AppUpdateAlertActivity.class);
        intent.putExtra("extra_message", appVersionURL);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty message ends the screen before any layout is set. The return keeps the
        // rest of onCreate from running on a finishing activity.
        if (!readMessage()) {
            finish();
            return;
        }
        // requestWindowFeature has to run before setContentView, which the data binding call below
        // performs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTitle(null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_update_alert);

        binding.message.setText(message);
        // Hiding the later button leaves updating as the only choice.
        binding.laterButton.setVisibility(View.GONE);
        binding.tvAlertAction.setOnClickListener(AppUpdateClickListener.create(this));
        // Touches outside the dialog do not dismiss it, so the user cannot skip the prompt that
        // way.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private boolean readMessage() {
        message = getIntent().getStringExtra("extra_message");
        return !TextUtils.isEmpty(message);
    }

    @Override
    public void finish() {
        // CloseActivity is launched with NEW_TASK and CLEAR_TASK flags, so this closes the whole
        // task and not just this screen.
        startActivity(CloseActivity.createIntent(this));
        super.finish();
    }
}
