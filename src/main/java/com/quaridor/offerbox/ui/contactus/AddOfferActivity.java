/*
 * Collects a description and any number of picked images, then posts them as one multipart request
 * through api.contactUs. On success it shows a dialog that closes the screen; otherwise it shows a
 * snackbar. The list imagePaths is the shared state. The adapter draws one cell per path plus a
 * trailing add cell. Tapping a cell records its position in selectedIndex and opens the option
 * dialog, and onImageSelected later writes the picked path at that index. The list and index go
 * into the instance Bundle and are read back in onCreate before the adapter is built. Static
 * methods that take the activity as first argument carry the button, dialog and request callbacks.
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
import com.quaridor.offerbox.databinding.AddOfferBinding;
import com.quaridor.offerbox.databinding.LayoutDialogMessageBinding;
import com.quaridor.offerbox.provider.dao.SessionManager;
import com.quaridor.offerbox.provider.model.User;
import com.quaridor.offerbox.provider.rest.Api;
import com.quaridor.offerbox.provider.rest.Response;
import com.quaridor.offerbox.ui.NetworkErrorDialog;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.ImagePicker;
import com.quaridor.offerbox.utils.LoadingDialogHelper;
import com.quaridor.offerbox.utils.RetrofitTransformer;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class AddOfferActivity extends BaseActivity implements
        ImagePicker.ImageSelectListener {

    /**
     * Intent extra key. Its int value is read into type and sent unchanged as the "type" part, and
     * it defaults to 0 when the extra is missing.
     */
    public static String EXTRA_TYPE = "type";

    private static int TYPE_ADD_OFFER = 4;
    @Inject
    Api api;
    AddOfferBinding binding;
    int type;
    @Inject
    SessionManager userStore;
    private User user;
    ImagePicker imagePicker;
    ImageAdapter adapter;
    /**
     * Adapter position of the cell that last opened the option dialog. It equals imagePaths.size()
     * when the add cell was tapped, which makes onImageSelected append instead of replace.
     */
    private int selectedIndex;

    LoadingDialogHelper loader;
    /**
     * Local file paths in display order; the path at index i is uploaded as the part "uploadFile"
     * + i.
     */
    List<String> imagePaths = new ArrayList<>();


    @Override
    protected void initViews() {
        getDataProvider().injectAddOffer(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved list replaces the field rather than merging with it, and it is restored before
        // the adapter exists so the first layout already shows the images.
        if (savedInstanceState != null) {
            ArrayList<String> savedPaths = savedInstanceState.getStringArrayList("image_paths");
            if (savedPaths != null) {
                imagePaths = savedPaths;
            }
            selectedIndex = savedInstanceState.getInt("selected_index", 0);
        }


        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_offer);

        setSupportActionBar(binding.layoutToolbar.toolbar);
        setTitle("");
        binding.layoutToolbar.titleText.setText(getString(R.string.title_add_offer));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        type = getIntent().getIntExtra(EXTRA_TYPE, 0);


        // Let the description field scroll on its own inside the scrolling parent.
        binding.description.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.description) {
                    // Keeps the scrolling parent from taking the gesture while the finger is on
                    // the description, and hands it back on ACTION_UP.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }

                }
                // Returning false leaves the touch unconsumed, so the field still scrolls and
                // places the cursor itself.
                return false;
            }
        });

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a hint, so the keyboard may not appear.
        inputMethodManager.showSoftInput(binding.description, InputMethodManager.SHOW_IMPLICIT);


        // Bound once here; onActivityResult reads the session user again after request code 22.
        user = userStore.getUser();
        binding.setUser(user);
        // This activity is the picker's listener, so picked images arrive in onImageSelected.
        imagePicker = new ImagePicker(this);
        imagePicker.setListener(this);

        adapter = new ImageAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.images.setLayoutManager(linearLayoutManager);
        binding.images.setItemAnimator(new DefaultItemAnimator());
        binding.images.setAdapter(adapter);

        loader = new LoadingDialogHelper(this);

        binding.btnSubmit.setOnButtonClickListener(AddOfferButtonClickListener.create(this));
    }

    static void onSubmitClick(AddOfferActivity activity, View view) {
        activity.submit();
    }

    final void submit() {

        // Whitespace-only text trims to empty, so it gets the snackbar and no request is made.
        String description = binding.description.getText().toString().trim();

        if (!TextUtils.isEmpty(description)) {
            upload(description);
        } else {
            showSnackbarRes(R.string.msg_description_empty);
        }
    }

    private void upload(String description) {

        // Checked before the loader is shown, so an offline tap leaves no loader to hide.
        if (!ActivityUtils.isNetworkAvailable(this)) {
            NetworkErrorDialog.show(AddOfferActivity.this);
            return;
        }

        loader.setLoading(true);

        // With two images the parts are type, text, count "2", uploadFile0 and uploadFile1; count
        // always equals the number of numbered file parts.
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();

        multipartTypedOutput.addPart("type", new TypedString(String.valueOf(type)));
        multipartTypedOutput.addPart("text", new TypedString(description));
        multipartTypedOutput.addPart("count", new TypedString(String.valueOf(imagePaths.size())));

        for (int i = 0; i < imagePaths.size(); i++) {
            // Every image goes as application/octet-stream, whatever its format.
            multipartTypedOutput.addPart("uploadFile" + i, new TypedFile("application/octet-stream", new File(imagePaths.get(i))));
        }


        // doAfterTerminate runs after both success and error, so the loader is cleared on either
        // path.
        subscriptions.add(api.contactUs(multipartTypedOutput).compose(new RetrofitTransformer<>())
                .doAfterTerminate(AddOfferRetryAction.create(this)).subscribe(AddOfferSuccessAction.create(this),
                        AddOfferErrorAction.create(this)));
    }

    static void hideLoader(AddOfferActivity activity) {
        activity.loader.setLoading(false);
    }

    /**
     * A true flag opens the success dialog. A false one shows the response message in a snackbar
     * and keeps the screen open, so the text and images can be sent again.
     */
    static void onSubmitResponse(AddOfferActivity activity, Response response) {
        if (response.isFlag()) {
            LayoutDialogMessageBinding layoutBinding = LayoutDialogMessageBinding.inflate(LayoutInflater.from(activity));
            layoutBinding.messageText.setText(R.string.add_offer_success_hindi);
            layoutBinding.titleText.setText(R.string.add_offer_success);
            AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(layoutBinding.getRoot())
                    .setPositiveButton(R.string.ok, AddOfferDialogOkClickListener.get()).create();
            // Any way of closing the dialog, the OK button or back, fires the dismiss listener,
            // and onDialogDismissed then finishes the activity.
            alertDialog.setOnDismissListener(AddOfferDismissListener.create(activity));
            alertDialog.show();
        } else {
            activity.showSnackbar(response.getMessage());
        }
    }

    static void onDialogOk(DialogInterface dialog, int which) {
        // The button closes the dialog by itself.
    }

    static void onDialogDismissed(AddOfferActivity activity, DialogInterface dialog) {
        activity.finish();
    }

    /**
     * Only the message is shown; the loader is cleared by the terminate action, not here.
     */
    static void onSubmitError(AddOfferActivity activity, Throwable throwable) {
        activity.showMessage(throwable.getLocalizedMessage());
        throwable.printStackTrace();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow behaves like back; false is returned for every item, home included.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to imagePicker, whatever the request code.
        imagePicker.onActivityResult(requestCode, resultCode, data);

        // On an OK result for request code 22 the session user is read again and the binding is
        // updated at once.
        if (requestCode == 22) {
            if (resultCode == RESULT_OK) {
                user = userStore.getUser();
                binding.setUser(user);
                binding.executePendingBindings();
            }
        }

    }


    @Override
    public void onImageSelected(String path) {
        // Example: with two paths, tapping the add cell sets selectedIndex to 2, so the new path
        // is appended; the size becomes 3, and 2 == 3 - 1, so the list scrolls to position 3, the
        // add cell. Tapping image 0 instead replaces path 0, and since 0 != 1 there is no scroll.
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
        // A copy is stored so later changes to imagePaths do not alter the saved list.
        outState.putStringArrayList("image_paths", new ArrayList<>(imagePaths));
        outState.putInt("selected_index", selectedIndex);
        if (imagePicker != null) {
            imagePicker.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Picker state is restored before super. imagePicker already exists because onCreate runs
        // before onRestoreInstanceState.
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
            this.binding.pickedImageView.setOnClickListener(ImageItemClickListener.create(this));
            this.binding.addImageView.setOnClickListener(AddImageClickListener.create(this));
        }

        // A picked image offers Remove as well; the add cell offers only Gallery and Camera.
        void showImageOptions(boolean delete) {
            // The position is read at click time, so it matches the cell even after earlier items
            // were removed.
            AddOfferActivity.this.showImageOptions(getAdapterPosition(), delete);
        }
    }

    private void showImageOptions(int index, boolean delete) {
        // Stored before the dialog opens because the picker result arrives later and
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
                        items.toArray(new String[items.size()]), AddOfferDialogClickListener.create(this, delete, index)).show();
    }

    static void onImageOptionChosen(AddOfferActivity activity, boolean delete, int index, DialogInterface dialog, int which) {
        // Without the remove entry the list starts at the gallery option.
        switch (!delete ? which + 1 : which) {
            case 0:
                // selectedIndex is left unchanged, and a full redraw moves the later images down
                // one position.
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
         * Example: with two paths, positions 0 and 1 show images and position 2 shows only the add
         * view.
         */
        public void bindItem(ImageViewHolder holder, int position) {
            holder.binding.pickedImageView.setVisibility(
                    position == imagePaths.size() ? View.GONE : View.VISIBLE);
            holder.binding.addImageView.setVisibility(
                    position == imagePaths.size() ? View.VISIBLE : View.GONE);

            // Only positions below the size hold a path, so the add cell loads nothing.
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
