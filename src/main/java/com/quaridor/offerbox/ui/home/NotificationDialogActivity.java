/*
 * Displays a notification's title, description and image, read from the Parcels-wrapped extra that
 * newIntent stores under "extra_notification". The activity closes itself when that extra unwraps
 * to null. The image loads with a progress view and a default drawable, and its click listener is
 * built with the notification. openImagePreview opens ImagePreviewActivity on the notification's
 * image URL, and a separate listener is attached to the title view.
 */
package com.quaridor.offerbox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityNotificationDialogBinding;
import com.quaridor.offerbox.provider.model.Notification;
import com.quaridor.offerbox.ui.ImagePreviewActivity;
import com.quaridor.offerbox.utils.ImageLoader;

import org.parceler.Parcels;

public class NotificationDialogActivity extends BaseActivity {

    private ActivityNotificationDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the null check, so the screen is inflated even when it is about
        // to finish.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_dialog);
        final Notification notification = Parcels.unwrap(getIntent().getParcelableExtra("extra_notification"));
        if (notification == null) {
            finish();
        } else {
            binding.setTitle(notification.data.title);
            binding.setDescription(notification.data.description);
            ImageLoader.loadImageWithProgress(binding.image, notification.data.image,
                    ContextCompat.getDrawable(this, R.drawable.default_notification_dialog_image), binding.progressImage);
            binding.image.setOnClickListener(NotificationDialogClickListener.create(this, notification));
            binding.titleTextView.setOnClickListener(NotificationDialogDismissListener.create(this));
        }
    }

    void openImagePreview(Notification notification) {
        startActivity(ImagePreviewActivity.newIntent(this, notification.data.image));
    }

    /**
     * Wraps the notification with Parcels under the same key that onCreate reads.
     */
    public static Intent newIntent(Context context, Notification notification) {
        Intent intent = new Intent(context, NotificationDialogActivity.class);
        intent.putExtra("extra_notification", Parcels.wrap(notification));
        return intent;
    }
}
