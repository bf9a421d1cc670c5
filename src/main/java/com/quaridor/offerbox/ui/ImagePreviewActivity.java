/*
 * Shows the image urls from the intent in a ViewPager, one zoomable page per url. Each page the
 * adapter creates starts a download on the io scheduler. The downloaded file is matched back to
 * its url and then to that page's binding, and every page whose url is no longer loading hides its
 * progress. fileUrls and loading are touched from both the io thread and the main thread, so every
 * access sits inside synchronized(fileUrls). Tapping a page's error layout runs the same load
 * again.
 */
package com.quaridor.offerbox.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ActivityImagePreviewBinding;
import com.quaridor.offerbox.databinding.LayoutImagePreviewBinding;
import com.quaridor.offerbox.utils.ImageSaver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Full-screen, zoomable preview of one image or a gallery of images. Each page downloads its image
 * into Glide's cache and shows the file; the bottom menu saves the current image to the gallery.
 */
public class ImagePreviewActivity extends BaseActivity {

    /**
     * Extra keys written by newIntent and read back in onCreate.
     */
    private static final String EXTRA_IMAGE_URLS = "extra_image_urls";
    private static final String EXTRA_POSITION = "extra_position";
    private static final String EXTRA_TITLE = "extra_title";

    private ActivityImagePreviewBinding binding;
    private ArrayList<String> imageUrls;
    private ImageSaver imageSaver;

    // Page bindings by url, the url each downloaded file belongs to, and the urls still loading.
    private final Map<String, LayoutImagePreviewBinding> pages = new HashMap<>();
    private final Map<File, String> fileUrls = new HashMap<>();
    private final Set<String> loading = new HashSet<>();

    /**
     * A single url opens at position 0 with no title.
     */
    public static Intent newIntent(Context context, String imageUrl) {
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);
        return newIntent(context, imageUrls, 0, null);
    }

    public static Intent newIntent(Context context, ArrayList<String> imageUrls, int position, String title) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, imageUrls);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview);
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // Without images there is nothing to preview.
        if (imageUrls == null || imageUrls.isEmpty()) {
            finish();
            return;
        }
        setSupportActionBar(binding.toolbar);
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.setText(getIntent().getStringExtra(EXTRA_TITLE));

        imageSaver = new ImageSaver(this);
        binding.pager.setAdapter(new ImagePagerAdapter());
        // false jumps straight to the requested page without the scroll animation.
        binding.pager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        // The url is taken when the button is tapped, so the image saved is the one on screen
        // then, requested at its original size.
        binding.menuBottom.setOnClickListener(view -> imageSaver.saveImage(
                imageUrls.get(binding.pager.getCurrentItem()), Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL));
    }

    /**
     * Runs on the io scheduler: downloads the image into Glide's cache and emits the cached file.
     */
    void downloadImage(String url, Subscriber subscriber) {
        try {
            File file = Glide.with(getApplicationContext()).load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            // The url leaves loading and its file is recorded in one locked step, so no reader
            // sees one change without the other.
            synchronized (fileUrls) {
                fileUrls.put(file, url);
                loading.remove(url);
            }
            subscriber.onNext(file);
            subscriber.onCompleted();
        } catch (Exception e) {
            // A failed url also leaves loading, so its page can drop the progress view even though
            // no file came.
            synchronized (fileUrls) {
                loading.remove(url);
            }
            subscriber.onError(e);
        }
    }

    void onImageFileLoaded(File file) {
        String url;
        synchronized (fileUrls) {
            // Each file's mapping is removed on use, so fileUrls does not grow across loads.
            url = fileUrls.remove(file);
        }
        LayoutImagePreviewBinding page = pages.get(url);
        if (page != null) {
            page.networkErrorLayout.getRoot().setVisibility(View.GONE);
            page.imagePreview.setImage(ImageSource.uri(Uri.fromFile(file)));
        }
    }

    /**
     * A download ended: pages whose image is no longer loading hide their progress.
     */
    void onPreviewComplete() {
        synchronized (fileUrls) {
            // The pages are walked under the same lock as loading, so the loading check cannot
            // change during the walk.
            for (Map.Entry<String, LayoutImagePreviewBinding> page : pages.entrySet()) {
                if (!loading.contains(page.getKey())) {
                    page.getValue().progressLayout.getRoot().setVisibility(View.GONE);
                }
            }
        }
    }

    private void loadPage(String url, LayoutImagePreviewBinding page) {
        // The progress and error views are reset before every attempt, including a retry from the
        // error layout.
        page.progressLayout.getRoot().setVisibility(View.VISIBLE);
        page.networkErrorLayout.getRoot().setVisibility(View.GONE);
        synchronized (fileUrls) {
            loading.add(url);
        }
        // The download runs on the io scheduler and its results come back on the main thread,
        // where the bindings can be changed.
        subscriptions.add(Observable.create(ImageDownloadAction.create(this, url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(ImagePreviewCompleteAction.create(this))
                .doOnError(ErrorLogAction.getInstance())
                .subscribe(ImageFileAction.create(this), throwable -> {
                    // This handler runs on the main thread and marks only this page as failed;
                    // tapping the error layout calls loadPage again.
                    page.networkErrorLayout.titleText.setText(R.string.msg_network_error);
                    page.networkErrorLayout.getRoot().setVisibility(View.VISIBLE);
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root view as its key object, so comparing
            // identities is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final String url = imageUrls.get(position);
            final LayoutImagePreviewBinding page = LayoutImagePreviewBinding.inflate(
                    LayoutInflater.from(container.getContext()));
            // Pages are keyed by url, so onImageFileLoaded can find the binding from the url a
            // file belongs to.
            pages.put(url, page);
            page.networkErrorLayout.getRoot().setOnClickListener(view -> loadPage(url, page));
            loadPage(url, page);
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The binding is dropped along with the view, so late downloads for this position no
            // longer touch it.
            pages.remove(imageUrls.get(position));
            container.removeView((View) object);
        }
    }
}
