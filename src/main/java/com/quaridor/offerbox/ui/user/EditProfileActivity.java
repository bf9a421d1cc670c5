/*
 * Lets the user edit their own profile: the full name is edited inline, the profile picture is
 * replaced from the gallery or camera or removed, and other screens are opened for status, birth
 * date, location and business. Name and picture changes both end in updateUser, which sends the
 * user to the server, stores the returned user in SessionManager and rebinds the layout through
 * refreshUser. A new picture is first uploaded in uploadAttachment; onUploadResponse then puts the
 * returned URL on the cached user and calls updateUser. The isUpdating flag guards name saves,
 * while picture updates show a separate upload spinner instead. onResume reloads the cached user,
 * so changes saved by the screens opened from here show up on return.
 */
package com.quaridor.offerbox.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityEditProfileBinding;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.UploadAttachmentResponse;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.registration.RegistrationStep2;
import com.quaridor.offerbox.ui.registration.RegistrationStep3;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.GsonUtils;
import com.quaridor.offerbox.utils.ImagePicker;
import com.quaridor.offerbox.utils.MediaUtils;
import com.quaridor.offerbox.utils.RetrofitTransformer;

import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import retrofit.mime.TypedFile;

import rx.Subscriber;

public class EditProfileActivity extends BaseActivity implements ImagePicker.ImageSelectListener {

    /**
     * Generated binding for activity_edit_profile; every view access and the bound user go through
     * it.
     */
    ActivityEditProfileBinding binding;

    @Inject
    SessionManager userCache;

    @Inject
    Api api;

    /**
     * User shown on screen; it is replaced by the intent extra, by the cache in refreshUser, by
     * the status screen's result and by each updateUser call.
     */
    User user;

    ImagePicker imagePicker;

    /**
     * True while a name update is in flight, so that saveName ignores further confirms until
     * onUpdateSuccess clears it.
     */
    boolean isUpdating = false;

    @Override
    protected void initViews() {
        // Dependencies must be injected before the cache is read on the next line.
        getDataProvider().injectEditProfile(this);
        user = userCache.getUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);

        setSupportActionBar(binding.layoutToolbar.toolbar);
        setTitle("");

        binding.layoutToolbar.titleText.setText(getString(R.string.title_edit_user_profile));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupViews();

        imagePicker = new ImagePicker(this);
        imagePicker.setListener(this);

    }

    public void setupViews() {

        // Overwrites the cached user with the caller's copy, which is null when the extra is
        // absent; the layout is then only bound by refreshUser in onResume.
        user = Parcels.unwrap(getIntent().getParcelableExtra("extra_from_user_profile"));
        if (user != null) {
            binding.setUser(user);
        }

        binding.editUserIcon.setOnClickListener(EditProfileClickListener.create(this));
        binding.doneUserNameIcon.setOnClickListener(view -> confirmName());
        binding.cardLiveStatus.setOnClickListener(view -> onImageOptionsCancelled());
        binding.imgProfile.setOnClickListener(EditProfileAvatarClickListener.create(this));
        binding.tvInitial.setOnClickListener(EditProfilePhotoClickListener.create(this));
        // Request code 25 is matched in onActivityResult to read the status screen's result.
        binding.cardLiveStatus.setOnClickListener(view -> startActivityForResult(new Intent(this, ProfileStatusActivity.class), 25));

    }

    /**
     * Swaps the name label for the editor, prefills it with the shown name, puts the cursor at the
     * end and asks for the soft keyboard.
     */
    public void showNameEditor() {

        binding.editUserNameContainer.setVisibility(View.VISIBLE);
        binding.tvUserNameContainer.setVisibility(View.GONE);

        binding.editUserName.requestFocus();
        // The editor is cleared first so that the prefilled name is not appended to earlier input.
        binding.editUserName.getText().clear();
        binding.editUserName.setText(binding.tvFullName.getText().toString().trim());
        binding.editUserName.setSelection(binding.editUserName.getText().length());

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.editUserName, InputMethodManager.SHOW_IMPLICIT);

    }

    public void confirmName() {
        saveName();
        binding.editUserNameContainer.setVisibility(View.GONE);
        binding.tvUserNameContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the edited name and starts a server update only when it is valid and differs from the
     * current full name; the keyboard is hidden even when a previous update is still running.
     */
    public void saveName() {

        ActivityUtils.hideKeyboard(this);

        if (isUpdating) {
            return;
        }

        String fullName = binding.editUserName.getText().toString().trim();

        // A full name needs at least one space, so a single word such as "Ann" is rejected with a
        // message.
        if (TextUtils.isEmpty(fullName) || !fullName.contains(" ")) {
            showSnackbarRes(R.string.check_fullName);
        } else if (!fullName.equals(user.getFullName())) {
            // Splits at the last space: "Ann Marie Lee" gives first name "Ann Marie" and last name
            // "Lee".
            String firstName = fullName.substring(0, fullName.lastIndexOf(" ")).trim();
            String lastName = fullName.substring(fullName.lastIndexOf(" "), fullName.length()).trim();

            // The changed names go onto a fresh copy from the cache, not onto the bound user.
            User newUser = userCache.getUser();
            newUser.setFirstName(firstName);
            newUser.setLastName(lastName);

            setProgressVisible(true);

            updateUser(newUser, false);

        } else {
            // An unchanged name just closes the editor without a request.
            binding.tvUserNameContainer.setVisibility(View.VISIBLE);
            binding.editUserNameContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the picture menu; the remove entry appears only when the user has a picture URL, and
     * the flag passed to the listener tells handleDialogChoice how the indexes line up.
     */
    final void showImageOptions() {

        binding.imgProfile.setVisibility(View.VISIBLE);

        List<String> options = new ArrayList<>();
        boolean isPhotoAvailable = !TextUtils.isEmpty(user.getAttachmentUrl());
        if (isPhotoAvailable) {
            options.add(getString(R.string.remove_profile_image));
        }
        options.add(getString(R.string.gallery));
        options.add(getString(R.string.camera));

        new AlertDialog.Builder(this)
                .setTitle(R.string.title_select_profile_image)
                .setNegativeButton(R.string.cancel, null)
                .setItems(options.toArray(new String[options.size()]), EditProfileDialogClickListener.create(this, isPhotoAvailable))
                .show();
    }

    final void handleDialogChoice(boolean isPhotoAvailable, DialogInterface dialog, int which) {
        // Without a photo the "remove" entry is missing, so the indexes shift by one
        switch (!isPhotoAvailable ? which + 1 : which) {
            // Removing the picture clears its URL and picks one of the ten background colours at
            // random, stored under "defualt_profile_color", before saving through the picture path
            // of updateUser.
            case 0: {
                user.setAttachmentUrl("");
                int[] colors = {R.color.random_bg1, R.color.random_bg2, R.color.random_bg3, R.color.random_bg4,
                        R.color.random_bg5, R.color.random_bg6, R.color.random_bg7, R.color.random_bg8,
                        R.color.random_bg9, R.color.random_bg10};
                PreferenceUtils.saveInt(this, "defualt_profile_color", colors[new Random().nextInt(colors.length)]);
                updateUser(user, true);
                break;
            }
            // With no picture, tapping the first entry (gallery, which 0) arrives here as 1; with
            // a picture the same entry has which 1.
            case 1:
                imagePicker.pickFromGallery(true);
                break;
            case 2:
                imagePicker.takePhoto(true);
                break;
            default:
                break;
        }
    }

    /**
     * isUpdateFromPhoto picks the indicator: picture updates show the upload spinner, name updates
     * set isUpdating, and the same flag is handed on to the after-terminate action.
     */
    private void updateUser(User user, boolean isUpdateFromPhoto) {
        if (isUpdateFromPhoto) {
            setUploadProgressVisible(true);
        } else {
            isUpdating = true;
        }
        // The screen's user is replaced before the request, so later reads see the values being
        // sent.
        this.user = user;
        Log.d("EditProfileActivity", "update " + GsonUtils.toJson(user));
        // The action given to doAfterTerminate runs once the request ends, whether it completed or
        // failed.
        subscriptions.add(api.updateUser(user).compose(new RetrofitTransformer())
                .doAfterTerminate(EditProfileSuccessAction.create(this, isUpdateFromPhoto))
                .subscribe(new Subscriber<Response<User>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Response<User> response) {
                        // The cache is changed and the layout rebound only when the server flags
                        // success and returns a user; a failed flag leaves both untouched.
                        if (response.isFlag() && response.getData() != null) {
                            userCache.saveUser(response.getData());
                            refreshUser();
                        }
                    }
                }));
    }

    /**
     * Undoes the indicator that updateUser set for the same isUpdateFromPhoto value; the name
     * spinner is hidden in both cases.
     */
    final void onUpdateSuccess(boolean isUpdateFromPhoto) {
        setProgressVisible(false);
        if (isUpdateFromPhoto) {
            setUploadProgressVisible(false);
        } else {
            isUpdating = false;
        }
    }

    /**
     * Reloads the user from the cache and binds it at once, so views update before the next frame.
     */
    public void refreshUser() {
        user = userCache.getUser();
        binding.setUser(user);
        binding.executePendingBindings();
    }

    private void setProgressVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the edit icon's space while the spinner shows.
        binding.editUserIcon.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
        binding.progressEditName.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void onImageOptionsCancelled() {
    }

    /**
     * This screen has no birth date, location or business field of its own, so each picker opens
     * the screen that edits that part of the user; it saves to the cache that onResume reloads.
     */
    final void showDatePicker(View view) {
        Intent intent = new Intent(this, RegistrationStep2.class);
        intent.putExtra("user", Parcels.wrap(user));
        startActivity(intent);
    }

    final void showLocationPicker(View view) {
        startActivity(new Intent(this, EditUserActivity.class));
    }

    final void showBusinessPicker(View view) {
        Intent intent = new Intent(this, RegistrationStep3.class);
        intent.putExtra("user", Parcels.wrap(user));
        intent.putExtra("update", true);
        startActivity(intent);
    }

    public void setUploadProgressVisible(boolean isVisible) {
        binding.profilePicProgress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the image picker first, whatever its request code.
        imagePicker.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 25 && data != null) {

            // The status screen returns a whole user under this key; a missing extra leaves the
            // current user in place.
            User currentStatus = Parcels.unwrap(data.getParcelableExtra("extra_result_form_profile_status_activity"));

            if (currentStatus != null) {
                this.user = currentStatus;
                binding.setUser(this.user);
                binding.executePendingBindings();
            }

        }
        if (requestCode == 68 && data != null) {
            refreshUser();
        }

    }

    @Override
    public void onImageSelected(String path) {
        uploadAttachment(path);
    }

    private void uploadAttachment(String path) {
        // The MIME type for the upload is taken from the file path.
        TypedFile path1 = new TypedFile(MediaUtils.getMimeType(path), new File(path));

        setUploadProgressVisible(true);

        // The upload is authorised with the token of the user currently on screen.
        subscriptions.add(api.uploadAttachment(user.getToken(), path1).compose(new RetrofitTransformer<>())
                .subscribe(EditProfileResponseAction.create(this), EditProfileErrorAction.create(this)));

    }

    final void onUpdateError(Throwable e) {
        e.printStackTrace();
        showMessage(e.getLocalizedMessage());
        setUploadProgressVisible(false);
    }

    /**
     * On a flagged response with a URL, the URL goes onto the cached user and updateUser keeps the
     * upload spinner running until that save ends; otherwise the spinner is hidden here.
     */
    void onUploadResponse(Response<UploadAttachmentResponse> response) {
        User newUser = userCache.getUser();
        if (response.isFlag() && response.getData() != null && response.getData().getAttachmentUrl() != null) {
            String attachmenUrl = response.getData().getAttachmentUrl();
            newUser.setAttachmentUrl(attachmenUrl);
            updateUser(newUser, true);
        } else {
            setUploadProgressVisible(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (imagePicker != null) {
            imagePicker.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // The picker's state is restored before the framework restores the views.
        if (imagePicker != null) {
            imagePicker.restoreState(savedInstanceState);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false for every item, including home after it has been handled.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshUser();

    }

    @Override
    public void onBackPressed() {
        if (user != null) {
            Intent intent = new Intent();
            intent.putExtra("result_extra_updated_user", Parcels.wrap(user));
            // The in-memory user is sent to the server again through the picture path of
            // updateUser, and the caller receives it under result code 68; finish follows straight
            // after the request is started.
            updateUser(user, true);
            refreshUser();
            setResult(68, intent);
        }
        super.finish();
    }

}
