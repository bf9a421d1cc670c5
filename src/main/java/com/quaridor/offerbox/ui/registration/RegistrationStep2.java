/*
 * Collects a user's full name, gender, birth date and optional profile photo, then sends them as a
 * new registration or as a profile update. onCreate unwraps the user from the intent, and a user
 * that already has a first name gets a prefilled form in update mode (hasProfile). On submit,
 * validateInput writes the fields into user, and showLoading animates dots on the button through a
 * Timer that posts to the main thread until hideLoading cancels it. The calendar field is shared
 * by the prefill, the date picker and validation. A picked photo is uploaded at once, and the URL
 * that comes back is kept in attachmentUrl and copied onto user at submit.
 */
package com.quaridor.offerbox.ui.registration;

import quaridor.referboss.Candidate;
import quaridor.referboss.ReferBoss;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.HintDialogBinding;
import com.quaridor.offerbox.databinding.RegistrationStep2ActivityBinding;
import com.quaridor.offerbox.provider.model.UploadAttachmentResponse;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.NetworkErrorDialog;
import com.quaridor.offerbox.ui.contactus.ContactUsActivity;
import com.quaridor.offerbox.ui.home.MainActivity;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.FocusDatePickerDialog;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.ImagePicker;
import com.quaridor.offerbox.utils.MediaUtils;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.quaridor.offerbox.utils.SelectionGroup;

import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit.mime.TypedFile;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * Implementing ImageSelectListener is how onImageSelected receives the file path chosen through
 * imagePicker.
 */
public class RegistrationStep2 extends BaseActivity implements ImagePicker.ImageSelectListener {
    User user;
    RegistrationStep2ActivityBinding binding;
    ImagePicker imagePicker;

    String gender;
    /**
     * Null means no profile image. showAttachmentOptions offers removal only when this is
     * non-null, and handleButtonClick sends an empty string in its place.
     */
    String attachmentUrl = null;

    /**
     * Birth date being edited. populateFields sets it from the stored date, onCreate defaults it
     * to 1 January 2001 when there is none, and dateSetListener updates it; showDatePicker and
     * validateInput read it.
     */
    private final Calendar calendar = Calendar.getInstance();
/**
 * True when the user arrives with a first name. It selects updateUser over registerUser and picks
 * the button label restored by hideLoading.
 */
boolean hasProfile = false;
    private boolean hasPendingWork = false;
    /**
     * Cleared by showLoading and restored by hideLoading, so taps during a request are ignored
     * instead of sending twice.
     */
    boolean canSubmit = true;
    private final Handler handler6 = new Handler();
    /**
     * One runnable instance is reused, so dotIndex carries over between loading sessions. The
     * count runs 0, 1, 2, 3, then 4 is reset to 0 on the next run, giving "", ".", "..", "...", ""
     * and so on.
     */
    private final Runnable dotsAnimator = new Runnable() {
        int dotIndex = 0;

        @Override
        public void run() {
            if (dotIndex > 3) dotIndex = 0;
            switch (dotIndex) {
                case 0:
                    binding.btnSubmit.setSecondaryText("");
                    break;
                case 1:
                    binding.btnSubmit.setSecondaryText(".");
                    break;
                case 2:
                    binding.btnSubmit.setSecondaryText("..");
                    break;
                case 3:
                    binding.btnSubmit.setSecondaryText("...");
                    break;
            }
            dotIndex++;
        }
    };
    /**
     * A new Timer is created on each showLoading; hideLoading and onDestroy cancel it.
     */
    private Timer timer;
    /**
     * Stays null unless fetchReferrers delivers candidates; it then holds only those with an
     * action count of 101.
     */
    List<Candidate> referrers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_step2);

        // readUserExtra unwraps the "user" extra; without it the activity closes, because
        // everything below reads user.
        if (!readUserExtra()) finish();
        else {

            // Groups the male and female buttons by id; the false argument is passed to
            // SelectionGroup as is.
            SelectionGroup selectionGroup = new SelectionGroup(binding.getRoot(), false, binding.male.getId(), binding.female.getId());
            // Clears the other button and records the gender code, "1" for female and "0" for
            // male, the same codes populateFields and validateInput use. Set up before
            // populateFields, which clicks the stored gender.
            selectionGroup.setListener(Step2DimensionHandler.create(this));

// A non-empty first name marks an existing profile: the form is prefilled, the name and picture
// section is hidden, and the button reads update.
if (!TextUtils.isEmpty(user.getFirstName())){
    populateFields();
    binding.layoutNameProfilePic.setVisibility(View.GONE);
    binding.extraSpace.setVisibility(View.VISIBLE);
    binding.btnSubmit.setText(R.string.update);
    hasProfile = true;
}
            // Only an existing profile, which will go through updateUser, gets the no-network
            // dialog; a new registration continues without it.
            if (hasProfile && !ActivityUtils.isNetworkAvailable(this)){
                NetworkErrorDialog networkErrorDialog = new NetworkErrorDialog();
                networkErrorDialog.setListener(Step2FinishHandler.create(this));
                networkErrorDialog.show(getSupportFragmentManager(),"dialog_network_error");
            }
            imagePicker = new ImagePicker(this);
            imagePicker.setListener(this);
            // For user type "3" the male button is disabled and female is selected directly.
            // validateInput reads the selection state rather than the gender field, so "1" is
            // still sent.
            if (user.getUserType().equals("3")) {
                binding.male.setEnabled(false);
                binding.female.setSelected(true);
            }
            binding.inputName.setCallbacks(this, Step2TextChangeHandler.create(this));
            // Drop the focus from the name field when the user touches outside of it
            binding.interceptor.setOnTouchListener(Step2TouchHandler.create(this));
            binding.profileImage.setOnClickListener(Step2ClickHandler.create(this));
       // Referrers are fetched only for a new registration, and only when ReferBoss reports
       // pending candidates; registerUser attaches them if they have arrived by submit time.
       if (!hasProfile && ReferBoss.hasPendingCandidates()){
           fetchReferrers();
       }
            // Calendar months are zero-based, so month 0 opens the picker on January.
            if (TextUtils.isEmpty(user.getBirthDate())) {
                calendar.set(2001, 0, 1);
            }
            binding.llBirthdate.setOnClickListener(Step2SecondClickHandler.create(this));
            binding.birthDateHint.setOnClickListener(Step2ThirdClickHandler.create(this));

            binding.btnSubmit.setOnButtonClickListener(Step2ButtonClickHandler.create(this));
        }
    }

    /**
     * Selecting one button deselects the other and records its gender code. Any other checkedId
     * leaves gender unchanged.
     */
    final void handleDimensionSelection(int previousId, int checkedId) {
        switch (checkedId) {
            case R.id.female:
                binding.male.setSelected(false);
                gender = "1";
                break;
            case R.id.male:
                binding.female.setSelected(false);
                gender = "0";
                break;
        }
    }

    /**
     * Making the container focusable gives focus somewhere to go when it leaves the name field.
     */
    final void handleTextChange(String text) {
        binding.contentLayout.setFocusable(true);
        binding.contentLayout.setFocusableInTouchMode(true);
    }

    /**
     * Runs only on ACTION_DOWN while the name field has focus. The raw screen coordinates are
     * tested against the field's global visible rectangle, and a touch outside it hides the
     * keyboard and moves focus off the field.
     */
    final boolean handleTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && binding.inputName.isFocused()) {
            Rect rect = new Rect();
            binding.inputName.getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                ActivityUtils.hideKeyboard(this);
                if (binding.inputName.hasFocus()) {
                    binding.inputName.setFocusable(false);
                    binding.inputName.setFocusableInTouchMode(true);
                }
                binding.contentLayout.setFocusable(true);
                binding.contentLayout.setFocusableInTouchMode(true);
            }
        }
        // Returning false leaves the touch unconsumed, so views underneath still receive it.
        return false;
    }

    final void handleSecondClick(View view) {
        // The date can be picked only while the user's isBirthDateUpdated flag is false. After
        // that the dialog offers the contact-us screen instead.
        if (!user.isBirthDateUpdated()) {
            showDatePicker();
        } else {
            HintDialogBinding dialogBinding = HintDialogBinding.inflate(LayoutInflater.from(this));
            dialogBinding.textHindi.setText(R.string.birthdate_edit_request_hindi);
            dialogBinding.textEnglish.setText(R.string.birthdate_edit_request);
            new AlertDialog.Builder(this)
                    .setView(dialogBinding.getRoot())
                    .setPositiveButton(R.string.action_contact_us,
                            Step2DialogButtonHandler.create(this))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    final void handleDialogButtonClick(DialogInterface dialog, int which) {
        startActivity(new Intent(this, ContactUsActivity.class));
    }

    final void handleThirdClick(View view) {
        HintDialogBinding dialogBinding = HintDialogBinding.inflate(LayoutInflater.from(this));
        dialogBinding.textHindi.setText(R.string.hint_hindi_birth_date);
        dialogBinding.textEnglish.setText(R.string.hint_birth_date);
        new AlertDialog.Builder(this)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(R.string.ok, Step2DialogDismissHandler.getInstance())
                .show();
    }

    /**
     * validateInput runs before showLoading and also copies the form into user, so an invalid form
     * shows a snackbar without starting the loading state.
     */
    final void handleButtonClick(View view) {
        if (canSubmit && validateInput()) {
            showLoading();
            user.setAttachmentUrl(attachmentUrl == null ? "" : attachmentUrl);
            if (!hasProfile) registerUser();
            else updateUser();
        }
    }

    private void fetchReferrers() {
        subscriptions.add(
                ReferBoss.loadCandidates().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Step2ListUpdateHandler.create(this))
        );

    }

    /**
     * Replaces any earlier list. For example, candidates with action counts 101, 5 and 101 leave
     * two referrers.
     */
    final void setRecyclerViewContent(List<Candidate> candidates) {
        referrers = new ArrayList<>();
        for (Candidate candidate : candidates) {
            if (candidate.getActionCount() == 101) {
                referrers.add(candidate);
            }
        }
    }

    /**
     * The first dot update comes after 200 ms and the next ones every 300 ms, so a full four-state
     * cycle takes 1.2 s. The TimerTask runs on the timer thread, so it posts to handler6 to touch
     * views.
     */
    final void showLoading() {
        canSubmit = false;
        binding.btnSubmit.setClickable(false);
        binding.btnSubmit.setText(R.string.please_wait);
        binding.btnSubmit.setSecondaryText("");
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler6.post(dotsAnimator);
            }
        }, 200, 300);
    }

    /**
     * Expects timer to have been set by showLoading. The label is restored according to
     * hasProfile.
     */
    final void hideLoading() {
        timer.cancel();
        timer.purge();
        canSubmit = true;
        binding.btnSubmit.setClickable(true);
        binding.btnSubmit.setSecondaryText(null);
        if (hasProfile) binding.btnSubmit.setText(R.string.update);
        else binding.btnSubmit.setText(R.string.btn_done);
    }

    /**
     * Clicking the stored gender button goes through the selection group, so the button state
     * matches gender. The birth date is parsed as day/month/year, for example "15/8/1999" becomes
     * calendar.set(1999, 7, 15). If parsing fails, the calendar keeps its earlier value while the
     * label still shows the stored text.
     */
    private void populateFields() {
        binding.inputName.setText(user.getFullName());
        gender = user.getGender();
        switch (gender) {
            case "0":
                binding.male.performClick();
                break;
            case "1":
                binding.female.performClick();
                break;
        }
        if (!TextUtils.isEmpty(user.getBirthDate())) {
            String[] df = user.getBirthDate().split("/");
            if (df.length == 3) {
                try {
                    calendar.set(
                            Integer.parseInt(df[2]), Integer.parseInt(df[1]) - 1
                            , Integer.parseInt(df[0])
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            binding.labelBirthdate.setText(user.getBirthDate());
        }
        if (!TextUtils.isEmpty(user.getAttachmentUrl())) {
            attachmentUrl = user.getAttachmentUrl();
            loadProfileImage();
        }

    }

    /**
     * Returns false when the "user" extra unwraps to null.
     */
    public boolean readUserExtra() {
        user = Parcels.unwrap(getIntent().getParcelableExtra("user"));

        return user != null;
    }

    /**
     * The list order is remove (only when an image exists), then gallery, then camera.
     */
    final void showAttachmentOptions() {
        List<String> options = new ArrayList<>();
        boolean existingProfile = (attachmentUrl != null);

        if (existingProfile)
            options.add(getString(R.string.remove_profile_image));

        options.add(getString(R.string.gallery));
        options.add(getString(R.string.camera));

        new AlertDialog.Builder(this)
                .setTitle(R.string.title_select_profile_image)
                .setNegativeButton(R.string.cancel, null)
                .setItems(options.toArray(new String[options.size()]), Step2ConfirmDialogHandler.create(this, existingProfile))
                .show();
    }

    /**
     * The clicked index is mapped onto fixed cases. Without a remove entry, tapping index 0
     * (gallery) becomes case 1; with it, index 0 is case 0, the removal.
     */
    final void handleConfirmDialogButtonClick(boolean existingProfile, DialogInterface dialog, int which) {
        // Without the remove option the list starts at the gallery entry
        switch (!existingProfile ? which + 1 : which) {
            case 0:
                // With attachmentUrl null, the next submit sends an empty attachment URL.
                attachmentUrl = null;
                loadProfileImage();
                break;
            case 1:
                imagePicker.pickFromGallery(true);
                break;
            case 2:
                imagePicker.takePhoto(true);
                break;
        }
    }

    final void loadProfileImage() {
        ImageLoader.loadImageWithProgress(binding.profileImage,
                attachmentUrl,
                ContextCompat.getDrawable(this, R.drawable.user_icon),
                binding.profilePicProgress);
    }

    /**
     * The picker opens at the calendar's date, hides the calendar view and caps the date at the
     * current time, so future dates cannot be picked.
     */
    final void showDatePicker() {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        DatePickerDialog dialog = new FocusDatePickerDialog(this, dateSetListener, year, month, day);
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    /**
     * Results are forwarded to imagePicker, which can report a chosen image through
     * onImageSelected.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This method will validate values and update user object
     *
     * @return true if all values are valid
     */
    final boolean validateInput() {
        boolean valid = false;

        String fullName = binding.inputName.getText().toString().trim();
        if (fullName.isEmpty() || !fullName.contains(" ")) {
            showSnackbarRes(R.string.check_fullName);
        } else if (!binding.male.isSelected() && !binding.female.isSelected()) {
            showSnackbarRes(R.string.select_gender);
        } else if (binding.labelBirthdate.getText().equals(getString(R.string.select_birth_date)) || calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
            showSnackbarRes(R.string.check_birth_date);
        } else {

            fullName = binding.inputName.getText().toString().trim();
            // The split is at the last space: "A B C" gives first name "A B" and last name "C".
            // The trims drop extra spaces, so "A  B" gives "A" and "B". The check above guarantees
            // that a space exists.
            String firstName = fullName.substring(0, fullName.lastIndexOf(" ")).trim();
            String lastName = fullName.substring(fullName.lastIndexOf(" "), fullName.length()).trim();
            String genderValue = (binding.male.isSelected()) ? "0" : "1";

            user.setFirstName(firstName);
            user.setLastName(lastName);
            user.setGender(genderValue);
            // The label text is sent as the birth date, either the stored string or the unpadded
            // d/m/yyyy that dateSetListener writes.
            user.setBirthDate(binding.labelBirthdate.getText().toString());

            valid = true;

        }

        return valid;
    }

    @Override
    public void onImageSelected(String path) {
        uploadAttachment(path);
    }

    /**
     * Shows the picture spinner, which handleAction hides, then uploads the file with a MIME type
     * derived from its path and the user's token.
     */
    private void uploadAttachment(String path) {
        binding.profilePicProgress.setVisibility(View.VISIBLE);
        TypedFile attachment = new TypedFile(MediaUtils.getMimeType(path), new File(path));
        subscriptions.add(getAppComponent().getApi().uploadAttachment(user.getToken(), attachment)
                .compose(new RetrofitTransformer<>())
                .doAfterTerminate(Step2ActionHandler.create(this))
                .subscribe(Step2ResponseHandler.create(this), Step2ErrorHandler.create(this)));
    }

    final void handleAction() {
        binding.profilePicProgress.setVisibility(View.GONE);
    }

    /**
     * Only a flagged response with a non-null URL replaces attachmentUrl; in any other case the
     * previous image and URL stay.
     */
    final void handleResponse(Response<UploadAttachmentResponse> response) {
        if (response.isFlag() && response.getData() != null
                && response.getData().getAttachmentUrl() != null) {
            attachmentUrl = response.getData().getAttachmentUrl();
            loadProfileImage();
        }
    }

    /*
    * Register User
    * */
    final void registerUser() {
        // If candidates have not arrived yet, referrers is null and no referrer emails are sent.
        // referrers holds only candidates with an action count of 101, so each array slot receives
        // an email.
        if (referrers != null) {
            String[] emails = new String[referrers.size()];
            for (int i = 0; i < referrers.size(); i++)
                if (referrers.get(i).getActionCount() == 101)
                    emails[i] = referrers.get(i).getEmail();
            user.setReferrers(emails);
        }
        Log.d("RegistrationStep2", "register");
        subscriptions.add(getAppComponent().getApi().registration(user.getToken(), user)
                .compose(new RetrofitTransformer()).doAfterTerminate(Step2ReloadHandler.create(this)).subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows its message, and the form stays open for
                        // another try.
                        showMessage(e.getLocalizedMessage());

                    }

                    @Override
                    public void onNext(Response<User> data) {
                        // On success the server's birth-date flag and user code are copied into
                        // the local user before it is saved. MainActivity then starts in a cleared
                        // task, so back does not return here.
                        if (data.isFlag() && data.getData() != null) {
                            user.setIsBirthDateUpdated(data.getData().isBirthDateUpdated());
                            user.setUserCode(data.getData().getUserCode());
                            getAppComponent().getProviderHelper().saveUser(user);
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                }));
    }
/*
* Edit user profile
* */
    final  void updateUser(){

        Log.d("RegistrationStep2", "update");
        // Unlike registration, no token is passed separately; the server's returned user is saved
        // and the screen closes with RESULT_OK.
        subscriptions.add(getAppComponent().getApi().updateUser(user)
                .compose(new RetrofitTransformer()).doAfterTerminate(Step2RetryHandler.create(this)).subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getLocalizedMessage());

                    }

                    @Override
                    public void onNext(Response<User> data) {

                        if (data.isFlag() && data.getData() != null) {
                            getDataProvider().getOfferStore().saveUser(data.getData());
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                }));

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // imagePicker is null when onCreate finished early for lack of a user, hence the checks
        // here and in restore.
        if (imagePicker != null)
            imagePicker.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (imagePicker != null)
            imagePicker.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Cancelling the timer stops dotsAnimator from being posted after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
            timer.purge();
        }


    }

    /**
     * The month arrives zero-based, so picking 5 March 2000 gives month 2 and the label
     * "5/3/2000". populateFields parses this same format back.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            binding.labelBirthdate.setText(day + "/" + ((month) + 1) + "/" + year);
        }
    };

}
