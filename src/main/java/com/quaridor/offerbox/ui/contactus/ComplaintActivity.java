/*
 * A complaint or feedback form: the user writes a description, attaches picked images and posts
 * them as one multipart request through api.contactUs. The request also carries device information
 * and three stored timestamps. The intent's type extra chooses the toolbar title, the heading and
 * the success text. It is also sent as the "type" part. imagePaths is shared by the adapter, which
 * shows one cell per path plus a trailing add cell, and by the option dialog and onImageSelected.
 * selectedIndex says which cell a picked image belongs to. Both values survive recreation through
 * the instance Bundle. A true response flag shows a dialog whose dismissal finishes the activity;
 * a false one shows a snackbar.
 */
package com.quaridor.offerbox.ui.contactus;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.AddImageItemBinding;
import com.quaridor.offerbox.databinding.ActivityComplaintBinding;
import com.quaridor.offerbox.databinding.LayoutDialogMessageBinding;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.Device;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.NetworkErrorDialog;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.GsonUtils;
import com.quaridor.offerbox.utils.ImagePicker;
import com.quaridor.offerbox.utils.LoadingDialogHelper;
import com.quaridor.offerbox.utils.NotificationHelper;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class ComplaintActivity extends BaseActivity implements
        ImagePicker.ImageSelectListener {

    /**
     * Intent extra key read into type. A missing extra gives 0, which this screen treats as a
     * complaint.
     */
    public static String EXTRA_TYPE = "type";

    /**
     * Type values this screen compares against; ContactUsActivity sends 0 for complaints and 1 for
     * feedback.
     */
    private static int TYPE_COMPLAINT = 0;
    private static int TYPE_FEEDBACK = 1;
    @Inject
    Api api;
    ActivityComplaintBinding binding;
    int type;
    @Inject
    SessionManager userStore;
    private User user;
    ImagePicker imagePicker;
    ImageAdapter adapter;
    /**
     * Adapter position of the cell that opened the option dialog. It equals imagePaths.size() for
     * the add cell, so the next picked image is appended.
     */
    private int selectedIndex;

    LoadingDialogHelper loader;
    /**
     * Local file paths in display order; index i becomes the part "uploadFile" + i.
     */
    List<String> imagePaths = new ArrayList<>();

    @Override
    protected void initViews() {
        getDataProvider().injectComplaint(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the adapter is built so the first layout already lists the saved images;
        // the saved list replaces the field.
        if (savedInstanceState != null) {
            ArrayList<String> savedPaths = savedInstanceState.getStringArrayList("image_paths");
            if (savedPaths != null) {
                imagePaths = savedPaths;
            }
            selectedIndex = savedInstanceState.getInt("selected_index", 0);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_complaint);

        type = getIntent().getIntExtra(EXTRA_TYPE, 0);

        setSupportActionBar(binding.layoutToolbar.toolbar);
        setTitle("");

        // Let the description field scroll on its own inside the scrolling parent.
        binding.description.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.description) {
                    // Stops the parent from intercepting while the description is touched, and
                    // releases it on ACTION_UP.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }

                }
                // The touch is not consumed, so the field still handles scrolling and cursor
                // placement.
                return false;
            }
        });

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT only asks for the keyboard, so the system may not show it.
        inputMethodManager.showSoftInput(binding.description, InputMethodManager.SHOW_IMPLICIT);

        // A type other than 0 or 1 leaves both texts as the layout sets them.
        if (type == TYPE_COMPLAINT) {
            binding.layoutToolbar.titleText.setText(getString(R.string.title_complaint_activity));
            binding.titleDescription.setText(getString(R.string.title_complaint_hindi));
        } else if (type == TYPE_FEEDBACK) {
            binding.layoutToolbar.titleText.setText(getString(R.string.title_feed_or_suggesion_activity));
            binding.titleDescription.setText(getString(R.string.title_feed_or_suggesion_hindi));
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This binding is refreshed in onActivityResult after an OK result.
        user = userStore.getUser();
        binding.setUser(user);
        // This activity is the picker's listener, so chosen images arrive in onImageSelected.
        imagePicker = new ImagePicker(this);
        imagePicker.setListener(this);

        adapter = new ImageAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.images.setLayoutManager(linearLayoutManager);
        binding.images.setItemAnimator(new DefaultItemAnimator());
        binding.images.setAdapter(adapter);

        loader = new LoadingDialogHelper(this);

        binding.btnSubmit.setOnButtonClickListener(ComplaintButtonClickListener.create(this));

    }

    static void onSubmitClick(ComplaintActivity activity, View view) {
        activity.submit();
    }

    final void submit() {

        // Trimming makes whitespace-only input count as empty, so nothing is sent.
        String description = binding.description.getText().toString().trim();

        if (!TextUtils.isEmpty(description)) {
            upload(description);
        } else {
            showSnackbarRes(R.string.msg_description_empty);
        }
    }

    private void upload(String description) {

        // Checked before the loader appears, so there is nothing to hide when offline.
        if (!ActivityUtils.isNetworkAvailable(this)) {
            NetworkErrorDialog.show(ComplaintActivity.this);
            return;
        }

        // The device info is serialized to JSON below as the supportInfo part.
        Device device = ActivityUtils.getDeviceInfo(this);

        loader.setLoading(true);

        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();

        multipartTypedOutput.addPart("type", new TypedString(String.valueOf(type)));
        multipartTypedOutput.addPart("text", new TypedString(description));
        // With three images, count is "3" and the file parts are uploadFile0 to uploadFile2.
        multipartTypedOutput.addPart("count", new TypedString(String.valueOf(imagePaths.size())));

        for (int i = 0; i < imagePaths.size(); i++) {
            // Each image is sent as application/octet-stream, whatever its real format.
            multipartTypedOutput.addPart("uploadFile" + i, new TypedFile("application/octet-stream", new File(imagePaths.get(i))));
        }

        // These four parts follow the images and are sent on every submit, feedback as well as
        // complaint.
        multipartTypedOutput.addPart("supportInfo", new TypedString(GsonUtils.toJson(device)));
        multipartTypedOutput.addPart("lastNotificationTime", new TypedString(String.valueOf(NotificationHelper.getCurrentNotificationTime(getApplicationContext()))));
        multipartTypedOutput.addPart("lastQRScanTime", new TypedString(String.valueOf(userStore.getLastQrScanTime(getApplicationContext()))));
        multipartTypedOutput.addPart("lastVisitTime", new TypedString(String.valueOf(SessionManager.getLoginTime(getApplicationContext()))));
        // doAfterTerminate runs after success or error, so hideLoader always follows the request.
        subscriptions.add(api.contactUs(multipartTypedOutput).compose(new RetrofitTransformer<>()).doAfterTerminate(ComplaintRetryAction.create(this)).subscribe(ComplaintSuccessAction.create(this),
                        ComplaintErrorAction.create(this)));
    }

    static void hideLoader(ComplaintActivity activity) {
        activity.loader.setLoading(false);
    }

    private void showError(Throwable throwable) {
        showMessage(throwable.getLocalizedMessage());
        throwable.printStackTrace();

    }


    private void showResult(Response<Object> result) {

        if (result.isFlag()) {
            LayoutDialogMessageBinding layoutBinding = LayoutDialogMessageBinding.inflate(LayoutInflater.from(this));

            // Only type 0 gets the complaint texts; any other type gets the feedback texts.
            if (type == TYPE_COMPLAINT) {
                layoutBinding.messageText.setText(R.string.msg_complain_success_hindi);
                layoutBinding.titleText.setText(R.string.msg_complain_success);
            } else {
                layoutBinding.messageText.setText(R.string.msg_feed_or_suggestion_success_hindi);
                layoutBinding.titleText.setText(R.string.msg_feed_or_suggestion_success);
            }


            AlertDialog alertDialog = new AlertDialog.Builder(this).setView(layoutBinding.getRoot()).setPositiveButton(R.string.ok, ComplaintDialogOkClickListener.get())
                    .create();
            // The dismiss listener fires however the dialog closes, so onDialogDismissed finishes
            // the screen whether OK or back was pressed.
            alertDialog.setOnDismissListener(ComplaintDismissListener.create(this));
            alertDialog.show();
        } else {
            // A false flag keeps the form open with its text and images, so it can be sent again.
            showSnackbar(result.getMessage());
        }
    }

    /**
     * Dismissing here fires the dismiss listener, which leads to finish.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void onDialogDismissed(ComplaintActivity activity, DialogInterface dialog) {
        activity.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow acts as back; the method returns false for every item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result reaches imagePicker, whatever its request code.
        imagePicker.onActivityResult(requestCode, resultCode, data);

        // Request codes 0 and 1 are handled alike: on RESULT_OK the session user is read again and
        // the binding updated at once.
        if (requestCode == TYPE_COMPLAINT) {
            if (resultCode == RESULT_OK) {
                user = userStore.getUser();
                binding.setUser(user);
                binding.executePendingBindings();
            }
        } else if (requestCode == TYPE_FEEDBACK) {
            if (resultCode == RESULT_OK) {
                user = userStore.getUser();
                binding.setUser(user);
                binding.executePendingBindings();
            }
        }
    }

    @Override
    public void onImageSelected(String path) {
        // Example: with one path, tapping the add cell sets selectedIndex to 1, so the path is
        // appended; the size becomes 2, and 1 == 2 - 1, so the list scrolls to position 2, the add
        // cell. Replacing image 0 leaves the size at 1; 0 == 1 - 1, so it scrolls too.
        if (selectedIndex < imagePaths.size()) {
            imagePaths.set(selectedIndex, path);
        } else {
            imagePaths.add(path);
        }

        adapter.notifyDataSetChanged();

        if (selectedIndex == imagePaths.size() - 1) {
            binding.images.smoothScrollToPosition(imagePaths.size());
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A copy is saved so later edits to imagePaths do not change the Bundle's list.
        outState.putStringArrayList("image_paths", new ArrayList<>(imagePaths));
        outState.putInt("selected_index", selectedIndex);
        if (imagePicker != null) {
            imagePicker.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs before super and after onCreate, so imagePicker is already set.
        if (imagePicker != null) {
            imagePicker.restoreState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        AddImageItemBinding binding;

        public ImageViewHolder(AddImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.pickedImageView.setOnClickListener(ComplaintImageClickListener.create(this));
            this.binding.addImageView.setOnClickListener(ComplaintAddImageListener.create(this));
        }

        // A picked image offers Remove as well; the add cell offers only Gallery and Camera.
        void showImageOptions(boolean delete) {
            // Taken at click time, so the index follows the cell's current place in the list.
            ComplaintActivity.this.showImageOptions(getAdapterPosition(), delete);
        }
    }

    private void showImageOptions(int index, boolean delete) {
        // Recorded before the dialog because the picker result comes back later and
        // onImageSelected writes at this index.
        selectedIndex = index;
        List<String> items = new ArrayList<String>();

        if (delete) {
            items.add(getString(R.string.remove_image));
        }
        items.add(getString(R.string.gallery));
        items.add(getString(R.string.camera));

        new AlertDialog.Builder(this).setTitle(R.string.title_select_image)
                .setNegativeButton(R.string.cancel, null).setItems(
                        items.toArray(new String[items.size()]), ComplaintDialogClickListener.create(this, delete, index)).show();
    }

    static void onImageOptionChosen(ComplaintActivity activity, boolean delete, int index, DialogInterface dialog, int which) {
        // Without the remove entry the list starts at the gallery option.
        switch (!delete ? which + 1 : which) {
            case 0:
                // selectedIndex is not adjusted; the full redraw shifts the later images down.
                activity.imagePaths.remove(index);
                activity.adapter.notifyDataSetChanged();
                break;
            case 1:
                activity.imagePicker.pickFromGallery(false);
                break;
            case 2:
                activity.imagePicker.takePhoto(false);
                break;
            default:
                break;
        }
    }

    static void onSubmitResponse(ComplaintActivity activity, Response response) {
        activity.showResult(response);
    }

    static void onSubmitError(ComplaintActivity activity, Throwable throwable) {
        activity.showError(throwable);
    }

    private class ImageAdapter
            extends RecyclerView.Adapter<ImageViewHolder> {

        private Context context;

        public ImageAdapter(Context context) {
            this.context = context;
        }

        public ImageViewHolder createItemView(ViewGroup parent, int viewType) {
            AddImageItemBinding binding = AddImageItemBinding.inflate(getLayoutInflater(), parent,
                    false);
            ImageViewHolder imageViewHolder = new ImageViewHolder(binding);
            return imageViewHolder;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ImageViewHolder imageViewHolder = createItemView(parent, viewType);

            return imageViewHolder;
        }

        /**
         * Position imagePaths.size() is the add cell; lower positions show the image at that path.
         */
        public void bindItem(ImageViewHolder holder, int position) {
            holder.binding.pickedImageView.setVisibility(
                    position == imagePaths.size() ? View.GONE : View.VISIBLE);
            holder.binding.addImageView.setVisibility(
                    position == imagePaths.size() ? View.VISIBLE : View.GONE);

            if (position < imagePaths.size()) {
                Glide.with(context).load(imagePaths.get(position)).centerCrop()
                        .into(holder.binding.pickedImageView);
            }
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            bindItem(holder, position);
        }

        // One extra cell at the end for the add button.
        @Override
        public int getItemCount() {
            return imagePaths.size() + 1;
        }
    }
}
