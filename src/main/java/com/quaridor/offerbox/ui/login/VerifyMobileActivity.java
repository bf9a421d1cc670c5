/*
 * Verifies the user's mobile number with a one-time code, then logs the user in. onCreate reads
 * the User passed as "login_data", starts the SMS Retriever and a 30-second countdown. onStart and
 * onStop register and unregister the receiver, whose callback onSmsRetrieved pulls the code out of
 * the message and calls login. When the countdown ends, showResendOption swaps in a manual code
 * field and a dialog for changing the number, which goes through verifyMobile and restarts the
 * countdown. login sends users with a first name to MainActivity and the rest to
 * RegistrationStep1, and it closes the screen after six rejected codes.
 */
package com.quaridor.offerbox.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.SignatureHasher;
import com.quaridor.offerbox.databinding.ActivityVerifyMobileBinding;
import com.quaridor.offerbox.databinding.SingleEdittextNumberBinding;
import com.quaridor.offerbox.provider.model.LoginRequest;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.model.VerifyMobileRequest;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.home.MainActivity;
import com.quaridor.offerbox.ui.registration.RegistrationStep1;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.GsonUtils;
import com.quaridor.offerbox.utils.LoadingDialogHelper;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.quaridor.offerbox.view.CustomButton;

import rx.Observer;

public class VerifyMobileActivity extends BaseActivity implements MySMSBroadcastReceiver.SmsListener {

    ActivityVerifyMobileBinding binding;
    User user;
    LoadingDialogHelper loader;

    SignatureHasher signatureHelper;

    /**
     * Counts login responses whose flag is false; login closes the screen once it reaches 6, and
     * nothing resets it while the activity lives.
     */
    private int failedAttempts = 0;
    /**
     * Set when login sends a user with no first name to RegistrationStep1; onStop then finishes
     * this screen once the registration screen covers it.
     */
    private boolean registrationPending = false;

    /**
     * The same instance is registered in onStart, unregistered in onStop and given this activity
     * as listener in onCreate.
     */
    MySMSBroadcastReceiver smsBroadcastReceiver = new MySMSBroadcastReceiver();

    /**
     * Runs for 30 seconds with one tick per second, and startTimer is the only place it is
     * started.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(30000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            // Whole seconds left, rounded down: 25400 ms gives 25, shown as "00:25" because 25 %
            // 3600 / 60 is 0 and 25 % 60 is 25.
            int sec = (int) (millisUntilFinished / 1000);

            binding.labelResend.setText(
                            String.format("%02d:%02d", (sec % 3600 / 60), (sec % 60)));

            // startTimer sets the max to 30, so the bar fills as time runs out: at 25 seconds left
            // the progress is 5, and at 1 second left it is 29.
            binding.progressOtp.setProgress(binding.progressOtp.getMax() - sec);

        }

        @Override
        public void onFinish() {
            // If the 30 seconds pass without onSmsRetrieved cancelling the timer, the manual entry
            // view replaces the waiting view.
            showResendOption();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityVerifyMobileBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_verify_mobile);

        // The User arrives Parcels-wrapped under "login_data" and supplies the mobile number,
        // token and location fields that login and showResendOption read.
        user = (User) org.parceler.Parcels.unwrap(getIntent().getParcelableExtra("login_data"));

        // Without a User there is nothing to verify, so the screen closes before the retriever,
        // loader or timer are set up.
        if (user == null) {
            finish();
            return;
        }

        // Asks Play services to watch for the code SMS; a match arrives as the SMS_RETRIEVED
        // broadcast that the receiver registered in onStart listens for.
        startSmsRetriever();

        signatureHelper = new SignatureHasher(this);
        Log.d("Signature Key :: ", GsonUtils.toJson( signatureHelper.getSignatureHashes() ));

        // Routes the receiver's results to onSmsRetrieved on this activity.
        smsBroadcastReceiver.setListener(this);

        loader = new LoadingDialogHelper(this);

        binding.labelStep1.setText(Html.fromHtml("You will receive One Time Password " +
                "(<font color='#373435'>OTP</font>) Shortly."));

        binding.labelStep2.setText(Html.fromHtml("This process <font color='#373435'>May</font> take <font color='#373435'" +
                ">upto" + "</font> 30 sec."));

        // Top view takes half the screen height, less a fixed margin.
        ViewGroup.LayoutParams lp = binding.lastStepsTopView.getLayoutParams();
        lp.height = ActivityUtils.getScreenHeight(this) / 2 - 70;
        binding.lastStepsTopView.setLayoutParams(lp);

        startTimer();
    }

    @Override
    protected void onStart() {
        // Listens only for the SMS Retriever broadcast action, and onStop unregisters the same
        // receiver, so it is active only while the activity is started.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        registerReceiver(smsBroadcastReceiver, intentFilter);
        super.onStart();
    }

    private void startTimer(){

        // Shows the waiting view and hides manual entry, which also resets the screen when
        // verifyMobile restarts the countdown.
        binding.step3.setVisibility(View.GONE);
        binding.step2.setVisibility(View.VISIBLE);

        // The bar runs from 0 to 30, one step per second of the 30-second timer, and onTick
        // derives progress from the seconds left.
        binding.progressOtp.setProgress(0);
        binding.progressOtp.setMax(30);

        countDownTimer.start();
    }

    private void showResendOption(){

        binding.step2.setVisibility(View.GONE);
        binding.step3.setVisibility(View.VISIBLE);

        // Shows the number the code was sent to and clears any earlier input.
        binding.labelTerms.setText("+91 " + user.getMobile());
        binding.editMobile.setText("");

        binding.editMobile.requestFocus();

        binding.btnNext.setOnButtonClickListener(new CustomButton.OnButtonClickListener() {

            @Override
            public void onButtonClick(View v) {

                hideKeyboard();

                // The text is trimmed, so input of only spaces counts as empty.
                String otp = binding.editMobile.getText().toString().trim();

                if (otp.isEmpty()) {
                    showSnackbarRes(R.string.msg_otp_empty);
                } else {
                    // Hiding the button while the request runs blocks a second submit. login
                    // shows it again unless the screen is leaving.
                    binding.btnNext.setVisibility(View.GONE);
                    binding.progressLogin.setVisibility(View.VISIBLE);

                    login(otp);

                    binding.editMobile.requestFocus();
                }
            }
        });

        // setOnClickListener replaces any earlier listener, so repeated calls to showResendOption
        // leave a single handler on the back icon.
        binding.iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Changing the number is refused while a login request is in flight, which the
                // visible progress bar signals.
                if (binding.progressLogin.getVisibility() == View.VISIBLE)
                    return;

                final InputMethodManager systemService =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                // This local binding shadows the activity's field; the dismiss listener reaches
                // the field through VerifyMobileActivity.this.binding.
                final SingleEdittextNumberBinding binding =
                        SingleEdittextNumberBinding.inflate(LayoutInflater.from(VerifyMobileActivity.this));

                binding.numberInput.setHint(R.string.hint_mobile_number);

                // The positive button gets a null listener here and its real one in onShow,
                // because getButton returns null until the dialog is shown.
                final android.support.v7.app.AlertDialog dialog =
                        new android.support.v7.app.AlertDialog.Builder(VerifyMobileActivity.this)
                                .setTitle(R.string.label_mobile_number)
                                .setView(binding.getRoot())
                                .setPositiveButton(R.string.ok, null)
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }
                                )
                                .create();

                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {

                        systemService.showSoftInput(binding.numberInput,
                                InputMethodManager.SHOW_IMPLICIT);

                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String newNumber = binding.numberInput.getText().toString();
                                        // Only exactly ten characters pass: nine or eleven
                                        // characters show the error snackbar and send nothing.
                                        if (newNumber.length() != 10) {
                                            showSnackbarRes(R.string.invalid_contact_number);

                                        } else  if (!newNumber.equals(user.getMobile()))
                                            verifyMobile(newNumber);

                                        // Dismisses in every case, valid or not, so the user must
                                        // reopen the dialog to retry; a valid but unchanged number
                                        // just closes it.
                                        dialog.dismiss();
                                    }
                                }
                        );
                    }
                });

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Moving focus to the root layout leaves hideKeyboard a focused view whose
                        // window token it can use.
                        VerifyMobileActivity.this.binding.rootLayout.requestFocus();
                        hideKeyboard();
                    }
                });

                dialog.show();
            }
        });


    }

    /**
     * Asks the server to send a code to a new number. The Next button and back icon are locked for
     * the request's lifetime and restored in doAfterTerminate, which runs after either success or
     * error.
     */
    final void verifyMobile(final String mobile) {

        binding.btnNext.setEnabled(false);

        binding.iconBack.setVisibility(View.GONE);
        binding.progressEditNumber.setVisibility(View.VISIBLE);

        VerifyMobileRequest request = new VerifyMobileRequest(mobile);


        getAppComponent().getApi().verifyMobile(request).compose(new RetrofitTransformer())
                .doAfterTerminate(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        binding.btnNext.setEnabled(true);
                        binding.iconBack.setVisibility(View.VISIBLE);
                        binding.progressEditNumber.setVisibility(View.GONE);
                    }
                }).subscribe(new Observer<Response<String>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                showMessage(throwable.getLocalizedMessage());
            }

            @Override
            public void onNext(Response<String> response) {

                // Only an accepted request replaces the token and mobile number used by login and
                // the resend label; a rejected one keeps the old values.
                if (response.isFlag()){
                    user.setToken(response.getData());
                    user.setMobile(mobile);
                }

                // The countdown restarts even when the flag is false, which returns the screen to
                // the waiting view.
                startTimer();

            }
        });
    }

    /**
     * Sends the code together with the user's token and location fields. Callers first show the
     * loader or hide Next, and doAfterTerminate clears the loader on success and error alike.
     */
    final void login(String otp) {

        LoginRequest loginRequest = new LoginRequest(
                otp,
                user.getToken(),
                user.getCity(),
                user.getCityId(),
                user.getZone(),
                user.getArea()
        );

        getAppComponent().getApi().login(loginRequest).compose(new RetrofitTransformer())
                .doAfterTerminate(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        loader.setLoading(false);
                    }
                }).subscribe(new Observer<Response<User>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                showMessage(throwable.getLocalizedMessage());
                binding.btnNext.setVisibility(View.VISIBLE);
                binding.progressLogin.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Response<User> response) {

                if (response.isFlag()) {

                    // This local user comes from the response and shadows the field; it is the one
                    // that gets saved or handed on to registration.
                    User user = response.getData();

                    // A non-empty first name is taken as a finished profile: the user is saved and
                    // sent to MainActivity.
                    if (!TextUtils.isEmpty(user.getFirstName())) {
                        getAppComponent().getProviderHelper().saveUser(user);

                        Intent mainIntent = new Intent(getApplicationContext(),
                                MainActivity.class);
                        // CLEAR_TASK together with NEW_TASK makes MainActivity the root of a fresh
                        // task, so Back cannot return to the login screens.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mainIntent);
                        finish();

                    } else {

                        // With no first name, the user continues to registration carrying the same
                        // User, wrapped under "user".
                        Intent intent = new Intent(getApplicationContext(),
                                RegistrationStep1.class);
                        intent.putExtra("user", org.parceler.Parcels.wrap(user));
                        startActivity(intent);

                        registrationPending = true;
                    }
                } else {

                    // Only flag-false responses are counted, while network errors go to onError
                    // and are not counted. The sixth rejection closes the screen without showing
                    // Next again.
                    failedAttempts += 1;

                    showSnackbar(response.getMessage());

                    if (failedAttempts >= 6) {
                        finish();
                        return;
                    }
                }

                binding.btnNext.setVisibility(View.VISIBLE);
                binding.progressLogin.setVisibility(View.GONE);
            }
        });
    }

    final void hideKeyboard() {
        // Only possible while some view has focus
        View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onStop() {

        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; it
            // is caught so that onStop still reaches super.onStop.
            unregisterReceiver(smsBroadcastReceiver);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        super.onStop();

        if (registrationPending)
            finish();
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so that onTick and onFinish do not update the views of a destroyed
        // activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle data = intent.getExtras();

            Object[] pdus;

            if (data != null) {

                try {

                    pdus = (Object[]) data.get("pdus");

                    SmsMessage[] messages = new SmsMessage[pdus.length];

                    for (int i = 0; i < messages.length; i++) {

                        messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

                        String msg = messages[i].getMessageBody();

                        String[] msgArr = msg.split("Your verification code for mera BOX is");
                        if (msgArr.length > 1) {
                            countDownTimer.cancel();

                            // Cleared again by login.
                            loader.setLoading(true);
                            login(msgArr[1].trim());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    // Start watching for an SMS
    public void startSmsRetriever() {

        // Start listening for a matching SMS message.
        com.google.android.gms.tasks.Task<Void> task = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsRetriever();
        // Both outcomes only log; on failure no code is read automatically, and the user waits for
        // the countdown's manual entry.
        task.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                util.logging.Logs.debug("SMS Retriever starts");
            }
        });
        task.addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                util.logging.Logs.debug("SMS Retriever faild.");
            }
        });
    }

    @Override
    public void onSmsRetrieved(String messageBody) {

        // Strips the fixed prefix and takes the text before the first period as the code: "<#>
        // Your verification code for mera BOX is 4821. Ref" becomes "4821. Ref", which splits into
        // "4821" and " Ref", so login gets "4821".
        String msg = messageBody.replace("<#> Your verification code for mera BOX is ", "");

        String[] msgArr = msg.split("\\.");
        // split drops trailing empty strings, so a body that ends right after the period, or has
        // no period, gives one element and no login, and the timer keeps running.
        if (msgArr.length > 1) {
            countDownTimer.cancel();

            // Shows the loader that login's doAfterTerminate hides; Next stays visible, since this
            // path does not hide it.
            loader.setLoading(true);
            login(msgArr[0].trim());
        }
    }
}
