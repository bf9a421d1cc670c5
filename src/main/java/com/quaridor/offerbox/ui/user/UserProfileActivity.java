/*
 * Shows the user held by SessionManager through data binding and sends edits to other screens.
 * onCreate reads the user, saves a default status if it is empty, then draws the views and wires
 * the clicks. Profile elements open EditProfileActivity with request 11, and four edit buttons
 * open other screens with request 22. onActivityResult rereads the stored user and redraws through
 * refreshViews, which saves the user back on every call.
 */
package com.quaridor.offerbox.ui.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.PreferenceUtils;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityUserProfileBinding;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.Business;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.ui.login.BasicInfoActivity;
import com.quaridor.offerbox.ui.registration.RegistrationStep1;
import com.quaridor.offerbox.ui.registration.RegistrationStep2;
import com.quaridor.offerbox.ui.registration.RegistrationStep3;
import com.quaridor.offerbox.utils.AvatarLoader;
import com.quaridor.offerbox.utils.ImageLoader;

import org.parceler.Parcels;

import javax.inject.Inject;

/**
 * This Activity shows the user Profile &
 * Edit User Info.
 */
public class UserProfileActivity extends BaseActivity
{
    private ActivityUserProfileBinding binding;

    @Inject
    SessionManager userStore;
    @Inject
    Api api;

    /**
     * The working copy of the user. It is replaced from userStore in onCreate, openProfileEditor
     * and onActivityResult, and written back by refreshViews.
     */
    User user;

    @Override
    protected void initViews()
    {
        getDataProvider().injectUserProfile(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile);

        setSupportActionBar(binding.toolbar.toolbar);

        setTitle("");
        binding.toolbar.titleText.setText(getString(R.string.title_user_profile));


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // userStore must already be injected through initViews by this point, because it is read
        // here without a null check.
        user = userStore.getUser();

        PreferenceUtils.setUserProfileNew(this, true);

        // TextUtils.isEmpty treats null and empty alike. The default is saved at once, so later
        // reads from userStore see it too.
        if (TextUtils.isEmpty(user.getStatus()))
        {
            user.setStatus(getString(R.string.default_status));

            userStore.saveUser(user);
        }

        bindClickListeners();
    }


    /**
     * Refreshes the views and binds click listeners for avatar, name, container and edit buttons.
     */
    private void bindClickListeners()
    {
        refreshViews();
        // All four profile elements call openProfileEditor, which rereads the stored user instead
        // of relying on the field.
        binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfileEditor();
            }
        });

        binding.initialLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProfileEditor();
            }
        });

        binding.fullName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProfileEditor();
            }
        });

        binding.userProfileContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProfileEditor();
            }
        });


        // The edit buttons send the current user field wrapped by Parcels under the key user, or
        // update_user for BasicInfoActivity. All four share request code 22, so onActivityResult
        // treats them alike.
        binding.editCompanyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserProfileActivity.this, RegistrationStep3.class);
                intent.putExtra("user", Parcels.wrap(user));
                startActivityForResult(intent, 22);
            }
        });

        binding.editMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserProfileActivity.this, RegistrationStep2.class);
                intent.putExtra("user", Parcels.wrap(user));
                startActivityForResult(intent, 22);
            }
        });


        binding.editUserType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserProfileActivity.this, RegistrationStep1.class);
                intent.putExtra("user", Parcels.wrap(user));
                startActivityForResult(intent, 22);
            }
        });

        binding.editBasicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserProfileActivity.this, BasicInfoActivity.class);
                intent.putExtra("update_user", Parcels.wrap(user));
                startActivityForResult(intent, 22);
            }
        });
    }


    private void refreshViews()
    {
        binding.setUser(user);
        binding.executePendingBindings();

        // Gender code "1" shows female and every other value shows male. getGender must not return
        // null here, since equals is called on it.
        if (user.getGender().equals("1"))
            binding.gender.setText(R.string.female);
        else
            binding.gender.setText(R.string.male);

        if (user.getBusiness() != null)
        {
            // When getPost returns null for the designation, the designation view keeps whatever
            // text it already had.
            String post = Business.UserPost.getPost(user.getBusiness().getDesignation());

            if (post != null)
                binding.designation.setText(post);
        }

        binding.nameLayout.setVisibility(View.VISIBLE);

        loadAvatar();
        // Because refreshViews runs on onResume, onRestart, home and back, each of those writes
        // the user field back to SessionManager.
        userStore.saveUser(user);
    }


    /**
     * Gets User profile picture.
     */
    private void loadAvatar()
    {
        // A non-empty attachment URL shows the remote picture with a circle placeholder and a
        // progress view. Otherwise the avatar is hidden and replaced by a coloured background with
        // an initial.
        if (!TextUtils.isEmpty(user.getAttachmentUrl()))
        {
            binding.avatar.setVisibility(View.VISIBLE);
            binding.initialLetter.setVisibility(View.GONE);
            ImageLoader
                    .loadImageWithProgress(binding.avatar, user.getAttachmentUrl(),
                    ContextCompat.getDrawable(this, R.drawable.circle_primary_light), binding.profilePicProgress);
        }
        else
        {
            // The background colour is read from preferences and falls back to 0 when the key is
            // absent.
            int mutedColor = PreferenceUtils.getInt(this, "defualt_profile_color", 0);

            binding.avatar.setVisibility(View.GONE);

            AvatarLoader.load(this, binding.imageBackground, mutedColor);

            binding.initialLetter.setVisibility(View.VISIBLE);
            String firstName = user.getFirstName();
            // For example, a first name of anna shows A, while a null or empty first name leaves
            // the initial blank.
            binding.initialLetter.setText(TextUtils.isEmpty(firstName) ? "" : firstName.substring(0, 1).toUpperCase());
        }
    }


    /**
     * Opens the profile editor with the stored user.
     */
    public void openProfileEditor() {

        // Rereading here gives the editor the latest saved copy and also updates the field that
        // the other edit buttons send.
        user = userStore.getUser();

        Intent intent = new Intent(this, EditProfileActivity.class);
        intent.putExtra("extra_from_user_profile", Parcels.wrap(user));
        startActivityForResult(intent, 11);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 11 marks a return from the profile editor, and 22 a return from one of the
        // edit-button screens.
        if (requestCode == 11)
        {
            // For the editor, any returned Intent triggers a reload whatever the result code. A
            // null Intent leaves the views unchanged.
            if (data != null)
            {
                user = userStore.getUser();
                binding.setUser(user);
                binding.executePendingBindings();
                refreshViews();
            }


        } else if (requestCode == 22) {

            // For request 22, only RESULT_OK reloads; a cancelled return keeps the current field.
            if (resultCode == RESULT_OK) {

                user = userStore.getUser();
                binding.setUser(user);
                binding.executePendingBindings();

                refreshViews();

            }
        }

        // Runs for every result, including unrecognised request codes, and returns the page to the
        // top.
        binding.scrollView.scrollTo(0, 0);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                refreshViews();
                onBackPressed();
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        refreshViews();
        super.onBackPressed();
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        refreshViews();
    }

    @Override
    protected void onResume(){
        super.onResume();
        refreshViews();
    }
}
