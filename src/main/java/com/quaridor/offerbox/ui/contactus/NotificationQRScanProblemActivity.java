/*
 * Screen that sends a notification or QR-scan problem report with device details. onCreate reads
 * the report kind from the launching intent, fills the titles, device fields and user binding, and
 * wires the submit button to NotificationProblemButtonClickListener. A click runs sendReport,
 * which checks the network, shows the loader and posts a multipart request through api.contactUs;
 * the Rx callbacks come back through the static onRequestFinished, onResponse and onRequestError
 * methods. On a flagged success a dialog is shown whose dismissal finishes the activity; otherwise
 * the server message appears in a snackbar.
 */
package com.quaridor.offerbox.ui.contactus;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityNotificationProblemBinding;
import com.quaridor.offerbox.databinding.LayoutDialogMessageBinding;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.Device;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.NetworkErrorDialog;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.GsonUtils;
import com.quaridor.offerbox.utils.LoadingDialogHelper;
import com.quaridor.offerbox.utils.NotificationHelper;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import javax.inject.Inject;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedString;

public class NotificationQRScanProblemActivity extends BaseActivity {

    /**
     * Intent extra key for the report kind; the code distinguishes QR_SCAN_TYPE (2) and
     * NOTIFICATION_TYPE (3).
     */
    public static String TYPE_EXTRA = "type";
    @Inject
    Api api;
    @Inject
    SessionManager sessionStore;
    LoadingDialogHelper progressHelper;
    private int type;
    /**
     * Compared against type; the same number is sent as the request's type part, so a notification
     * report posts "3".
     */
    private static int QR_SCAN_TYPE = 2;
    private static int NOTIFICATION_TYPE = 3;
    private Device device;
    ActivityNotificationProblemBinding binding;
    private User user;

    @Override
    protected void initViews() {
        getDataProvider().injectNotificationQRScanProblem(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_problem);

        // A missing extra gives 0, which matches neither kind: the titles keep their layout text,
        // and sendReport handles it like a QR-scan report.
        type = getIntent().getIntExtra(TYPE_EXTRA, 0);

        setSupportActionBar(binding.toolbar.toolbar);
        setTitle("");
        if (type == NOTIFICATION_TYPE) {
            binding.toolbar.titleText.setText(getString(R.string.title_notification_problem_activity));
            binding.titleDescription.setText(getString(R.string.title_notification_problem_hindi));
        } else if (type == QR_SCAN_TYPE) {
            binding.toolbar.titleText.setText(getString(R.string.title_QRScan_problem_activity));
            binding.titleDescription.setText(getString(R.string.title_QRCode_Scan_problem_hindi));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        device = ActivityUtils.getDeviceInfo(getApplicationContext());

        // Device fields are filled 200 ms later on the main-thread Handler; device is assigned
        // just above, so the runnable reads it already set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.companyName.setText(device.getManufacturer());
                binding.handsetModel.setText(device.getPhoneModel());
            }
        }, 200);
        // sessionStore must already be injected when this runs, or this call throws
        // NullPointerException.
        user = sessionStore.getUser();
        binding.setUser(user);
        progressHelper = new LoadingDialogHelper(this);
        // progressHelper is created before the listener is attached, so no click can reach
        // sendReport while it is still null.
        binding.submitButton.setOnButtonClickListener(NotificationProblemButtonClickListener.create(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return false;

    }

    /**
     * Entry point for the submit button listener; the view is not used. It goes through
     * submit to sendReport.
     */
    static void onButtonClick(NotificationQRScanProblemActivity activity, View view) {
        activity.submit();
    }

    final void submit() {
        sendReport();
    }

    private void sendReport() {
        // With no network only NetworkErrorDialog is shown; the loader is not started and no
        // request is sent.
        if (!ActivityUtils.isNetworkAvailable(this)) {
            NetworkErrorDialog.show(this);
        } else {

            progressHelper.setLoading(true);
            MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
            // For type 3 the parts are type "3", supportInfo (the device as JSON via GsonUtils),
            // lastNotificationTime and lastVisitTime; any other type sends lastQRScanTime in place
            // of lastNotificationTime.
            multipartTypedOutput.addPart("type",new TypedString(String.valueOf(type)));
            multipartTypedOutput.addPart("supportInfo", new TypedString(GsonUtils.toJson(device)));
            if (type == NOTIFICATION_TYPE) {
                multipartTypedOutput.addPart("lastNotificationTime", new TypedString(String.valueOf(NotificationHelper.getCurrentNotificationTime(getApplicationContext()))));
            } else {
                multipartTypedOutput.addPart("lastQRScanTime", new TypedString(String.valueOf(sessionStore.getLastQrScanTime(getApplicationContext()))));

            }
            multipartTypedOutput.addPart("lastVisitTime", new TypedString(String.valueOf(SessionManager.getLoginTime(getApplicationContext()))));
            // The subscription is kept in subscriptions; doAfterTerminate clears the loader after
            // the success or error callback has run.
            subscriptions.add(api.contactUs(multipartTypedOutput)
                    .compose(new RetrofitTransformer<>())
                    .doAfterTerminate(NotificationProblemRetryAction.create(this))
                    .subscribe(NotificationProblemSuccessAction.create(this),
                            NotificationProblemErrorAction.create(this))
            );
        }
    }

    /**
     * After sendReport turns the loader on, this is the only method here that turns it off.
     */
    static void onRequestFinished(NotificationQRScanProblemActivity activity) {
        activity.progressHelper.setLoading(false);
    }

    /**
     * Reached through NotificationProblemErrorAction; the loader is cleared separately by
     * onRequestFinished.
     */
    private void handleError(Throwable error) {
        showMessage(error.getLocalizedMessage());
        error.printStackTrace();
    }

    /**
     * response.isFlag picks the outcome: true shows a confirmation dialog whose texts depend on
     * type (notification texts for 3, QR-code texts for any other value); false shows
     * response.getMessage in a snackbar and leaves the screen open.
     */
    private void showResult(Response<Object> response) {
        if (response.isFlag()) {
            LayoutDialogMessageBinding dialogView = LayoutDialogMessageBinding.inflate(LayoutInflater.from(this));
            if (type == NOTIFICATION_TYPE) {
                dialogView.messageText.setText(R.string.msg_notification_problem_success_hindi);
                dialogView.titleText.setText(R.string.msg_notification_problem_success);
            }else{
                dialogView.messageText.setText(R.string.msg_qrcode_problem_success_hindi);
                dialogView.titleText.setText(R.string.msg_qrcode_problem_success);
            }
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setView(dialogView.getRoot())
                    .setPositiveButton(R.string.ok, DialogOkClickListener.get())
                    .create();
            // Any dismissal, including OK through DialogOkClickListener and onDialogOkClick,
            // reaches onDialogDismissed and finishes the activity.
            alertDialog.setOnDismissListener(NotificationProblemDismissListener.create(this));
            alertDialog.show();
        } else {
            showSnackbar(response.getMessage());
        }
    }

    /**
     * which is ignored; dismissing is enough, because the dismiss listener then finishes the
     * activity.
     */
    static void onDialogOkClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The dialog argument is unused; the activity finishes whatever closed the dialog.
     */
    static void onDialogDismissed(NotificationQRScanProblemActivity activity, DialogInterface dialog) {
        activity.finish();
    }

    /**
     * Static bridges like this one and onRequestError let the Rx callback classes reach the
     * private showResult and handleError.
     */
    static void onResponse(NotificationQRScanProblemActivity activity, Response response) {
        activity.showResult(response);
    }

    static void onRequestError(NotificationQRScanProblemActivity activity, Throwable error) {
        activity.handleError(error);
    }
}
