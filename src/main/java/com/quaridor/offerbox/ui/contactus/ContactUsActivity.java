/*
 * A contact menu screen: each row opens a form activity with an int type extra, or starts a phone
 * call or an email. ComplaintActivity receives 0 for a complaint or 1 for feedback.
 * NotificationQRScanProblemActivity receives 2 for a QR-scan problem or 3 for a notification
 * problem. AddOfferActivity receives 4. Each click reaches an instance method through a static
 * method that takes the activity. The number and email rows each have a text view and an image
 * view that lead to the same action.
 */
package com.quaridor.offerbox.ui.contactus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityContactUsBinding;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.utils.ActivityUtils;

import javax.inject.Inject;

public class ContactUsActivity extends BaseActivity {

    /**
     * Type codes sent as extras; the receiving activities compare against their own copies of
     * these numbers, so a change here must be matched there.
     */
    private static int TYPE_COMPLAINT = 0;
    private static int TYPE_FEEDBACK = 1;
    private static int TYPE_QR_SCAN_PROBLEM = 2;


    private static int TYPE_NOTIFICATION_PROBLEM = 3;

    private static int TYPE_ADD_OFFER = 4;

    private static String SUPPORT_EMAIL = "support@help.example";
    private static String SUPPORT_PHONE = "5550123456";

    private ActivityContactUsBinding binding;


    @Inject
    Api api;

    @Override
    protected void initViews() {
        getDataProvider().injectContactUs(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);

        setSupportActionBar(binding.layoutToolbar.toolbar);
        setTitle("");
        binding.layoutToolbar.titleText.setText(getString(R.string.title_contact_us));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Sets this preference flag to true every time the screen is created.
        PreferenceUtils.setContactUsNew(this, true);

        binding.giveOffer.setOnClickListener(ContactUsGiveOfferClickListener.create(this));
        binding.qRCodeScanningProblem.setOnClickListener(ContactUsQrScanProblemClickListener.create(this));
        binding.notificationProblem.setOnClickListener(ContactUsNotificationProblemClickListener.create(this));
        binding.giveFeedOrSuggesion.setOnClickListener(ContactUsSomethingClickListener.create(this));
        binding.makeComplaint.setOnClickListener(ContactUsMakeComplaintClickListener.create(this));
        binding.tvContactNumber.setOnClickListener(ContactUsNumberTextClickListener.create(this));
        binding.imgContactNumber.setOnClickListener(ContactUsNumberImageClickListener.create(this));
        binding.tvContactEmail.setOnClickListener(ContactUsEmailTextClickListener.create(this));
        binding.imgContactEmail.setOnClickListener(ContactUsEmailImageClickListener.create(this));
    }

    static void onGiveOfferClick(ContactUsActivity activity, View view) {
        activity.openAddOffer();
    }

    static void onQrScanProblemClick(ContactUsActivity activity, View view) {
        activity.openQrScanProblem();
    }

    static void onNotificationProblemClick(ContactUsActivity activity, View view) {
        activity.openNotificationProblem();
    }

    static void onFeedbackClick(ContactUsActivity activity, View view) {
        activity.openFeedback();
    }

    static void onComplaintClick(ContactUsActivity activity, View view) {
        activity.openComplaint();
    }

    /**
     * The text and the image of the number row both call callSupport.
     */
    static void onNumberTextClick(ContactUsActivity activity, View view) {
        activity.callSupport();
    }

    static void onNumberImageClick(ContactUsActivity activity, View view) {
        activity.callSupport();
    }

    /**
     * The text and the image of the email row both call emailSupport.
     */
    static void onEmailTextClick(ContactUsActivity activity, View view) {
        activity.emailSupport();
    }

    static void onEmailImageClick(ContactUsActivity activity, View view) {
        activity.emailSupport();
    }

    public void openAddOffer() {
        Intent intent = new Intent(ContactUsActivity.this,
                AddOfferActivity.class);
        intent.putExtra(AddOfferActivity.EXTRA_TYPE, TYPE_ADD_OFFER);
        startActivity(intent);
    }

    public void openQrScanProblem() {
        Intent intent = new Intent(ContactUsActivity.this,
                NotificationQRScanProblemActivity.class);
        intent.putExtra(NotificationQRScanProblemActivity.TYPE_EXTRA, TYPE_QR_SCAN_PROBLEM);
        startActivity(intent);
    }

    public void openNotificationProblem() {
        Intent intent = new Intent(ContactUsActivity.this,
                NotificationQRScanProblemActivity.class);
        intent.putExtra(NotificationQRScanProblemActivity.TYPE_EXTRA, TYPE_NOTIFICATION_PROBLEM);
        startActivity(intent);
    }

    public void openFeedback() {
        Intent intent = new Intent(ContactUsActivity.this,
                ComplaintActivity.class);
        intent.putExtra(ComplaintActivity.EXTRA_TYPE, TYPE_FEEDBACK);
        startActivity(intent);
    }

    public void openComplaint() {
        Intent intent = new Intent(ContactUsActivity.this,
                ComplaintActivity.class);
        intent.putExtra(ComplaintActivity.EXTRA_TYPE, TYPE_COMPLAINT);
        startActivity(intent);
    }

    public void callSupport() {
        ActivityUtils.dialNumber(this, SUPPORT_PHONE);
    }

    public void emailSupport() {
        try {
            // ACTION_SENDTO with a mailto URI matches only apps that handle mailto links. When
            // none is installed startActivity throws ActivityNotFoundException, and a toast is
            // shown instead.
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
            startActivity(sendIntent);
        } catch (ActivityNotFoundException activityException) {
            showToast("There is no mailing app installed in your device...");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow behaves like back; false is returned for every item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }
}
