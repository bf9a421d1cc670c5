/*
 * Shows a share sheet for an offer with up to four messaging targets. onCreate reads the image
 * file, subject, description and hint from the intent extras. When no file was given but a
 * non-empty image URL was, the image is first downloaded on an io thread and saved into the app's
 * image directory. showShareTargets then builds one ACTION_SEND intent, asks the PackageManager
 * which apps handle it, and shows an icon only for each known target it finds. Each share method
 * pins that intent to one package, starts it, sets result code 9 and finishes; the static helpers
 * take the activity as their first argument.
 */
package com.quaridor.offerbox.ui.offer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.quaridor.offerbox.BaseActivity;
import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;
import com.quaridor.offerbox.databinding.ShareActivityBinding;
import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.ImageLoader;
import com.quaridor.offerbox.utils.LoadingDialogHelper;
import com.quaridor.offerbox.utils.MediaUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ShareActivity extends BaseActivity {

  /**
   * Comes from the file extra or, after a download, from onImageDownloaded. When it is null or
   * missing on disk, buildShareIntent sends plain text instead of an image.
   */
  File imageFile;
  /**
   * Loading indicator that loadImageFromUrl shows and hideLoader hides again.
   */
  LoadingDialogHelper loader;
  private String subject;
  private String description;
  private ShareActivityBinding binding;
  private String hint;
  /**
   * Set when com.facebook.katana handles the share intent. It chooses the package in
   * shareToFacebook and stops the lite icon from being set after katana has been found.
   */
  boolean facebookKatanaFound = false;

  /**
   * Both factories set the same subject, description and hint extras. onCreate prefers the file
   * extra and reads the URL only when the file is null.
   */
  public static Intent createIntentForFile(Context context, File imageFile, String subject, String description, String offerHint) {
    Intent intent = new Intent(context, ShareActivity.class);
    intent.putExtra("extra_image_file", imageFile);
    intent.putExtra("extra_subject", subject);
    intent.putExtra("extra_desc", description);
    intent.putExtra("extra_hint", offerHint);
    return intent;
  }

  public static Intent createIntentForUrl(Context context, String imageUrl, String subject, String description, String offerHint) {
    Intent intent = new Intent(context, ShareActivity.class);
    intent.putExtra("extra_image_url", imageUrl);
    intent.putExtra("extra_subject", subject);
    intent.putExtra("extra_desc", description);
    intent.putExtra("extra_hint", offerHint);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_share);

    loader = new LoadingDialogHelper(this);

    imageFile = (File) getIntent().getSerializableExtra("extra_image_file");
    subject = getIntent().getStringExtra("extra_subject");
    description = getIntent().getStringExtra("extra_desc");
    hint = getIntent().getStringExtra("extra_hint");

    // Stays true unless a download starts. When one does, showShareTargets is not called here;
    // onImageDownloaded and onDownloadError each call it instead.
    boolean shouldShowShareChooser = true;
    if (imageFile == null) {
      String imageUrl = getIntent().getStringExtra("extra_image_url");
      // An empty URL skips the download, so the targets are shown at once and the share goes out
      // as text/plain.
      if (!imageUrl.isEmpty()) {
        shouldShowShareChooser = false;
        loadImageFromUrl(imageUrl);
      }
    }

    if (shouldShowShareChooser) {
      showShareTargets();
    }
  }

  /**
   * Shows the loader before the download starts. hideLoader hides it again.
   */
  private void loadImageFromUrl(String imageUrl) {
    // Runs before the download, whose output path is built from OfferBoxApp.imageDirectory.
    OfferBoxApp.initImageDirectory();
    loader.setLoading(true);
    // The work is subscribed on Schedulers.io and observed on the Android main thread, where the
    // views are updated. doOnTerminate fires once the stream either completes or errors.
    subscriptions.add(
        rx.Observable.create(ShareResultAction.create(this, imageUrl))
            .subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .doOnTerminate(ShareCompleteAction.create(this))
            .subscribe(
                ShareFileAction.create(this),
                ShareErrorAction.create(this)
            )
    );
  }

  // Downloads the image and saves it into the app's image directory.
  static void downloadImage(ShareActivity activity, String url, Subscriber subscriber) {
    // Glide's get blocks until the bitmap is decoded at screen width by screen height, so this
    // should run off the main thread. SOURCE keeps the original data in the disk cache under
    // ImageLoader.urlCache. The file name comes from getFileName, for example img/a.jpg is saved
    // as imageDirectory/a.jpg.
    try {
      subscriber.onNext(MediaUtils.saveBitmap((Bitmap) Glide.with(activity).using(ImageLoader.urlCache).load(url).asBitmap()
          .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
          .into(ActivityUtils.getScreenWidth(activity),
              ActivityUtils.getScreenHeight(activity)).get(), OfferBoxApp.imageDirectory + "/" + activity.getFileName(url)));
      subscriber.onCompleted();
    } catch (Exception e) {
      subscriber.onError(e);
    }
  }

  /**
   * Clears the activity's whole subscriptions collection, not only the download entry, then hides
   * the loader.
   */
  static void hideLoader(ShareActivity activity) {
    activity.subscriptions.clear();
    activity.loader.setLoading(false);
  }

  static void onImageDownloaded(ShareActivity activity, File file) {
    activity.imageFile = file;
    activity.showShareTargets();
  }

  /**
   * A failed download still shows the targets. imageFile stays null here, so the share falls back
   * to text/plain.
   */
  static void onDownloadError(ShareActivity activity, Throwable e) {
    e.printStackTrace();
    activity.showShareTargets();
  }

  /**
   * Takes the text after the last '/', for example img/a.jpg?s=1 gives a.jpg?s=1, query included.
   * If there is no slash, or the only one is at index 0 as in /a.jpg, the name is
   * TickTimer.currentTime() followed by .jpeg. A URL ending in '/' gives an empty name.
   */
  final String getFileName(String url) {
    int index = url.lastIndexOf('/');
    String fileName;
    if (index > 0) {
      fileName = url.substring(index + 1);
    } else {
      fileName = com.quaridor.offerbox.utils.TickTimer.currentTime() + ".jpeg";
    }

    return fileName;
  }

  /**
   * Packages are matched by substring, so com.whatsapp.w4b also passes the com.whatsapp check. The
   * WhatsApp icon is still looked up by its exact package name. Katana wins over lite whatever
   * their order in the list, because the katana branch overwrites the lite icon.
   */
  final void showShareTargets() {
    binding.layoutShare.setVisibility(View.VISIBLE);
    PackageManager pm = getPackageManager();
    Intent shareIntent = buildShareIntent(imageFile, subject, description);
    List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
    for (int i = 0; i < activityList.size(); i++) {
      String packageName = activityList.get(i).activityInfo.packageName;
      if (packageName.contains("com.whatsapp")) {
        try {
          Drawable icon = pm.getApplicationIcon("com.whatsapp");
          binding.shareWhatsAppImage.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
      }
      if (packageName.contains("com.facebook.orca")) {
        try {
          Drawable icon = pm.getApplicationIcon("com.facebook.orca");
          binding.shareMessengerImage.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
      }

      if (packageName.contains("com.facebook.katana")) {
        try {
          Drawable icon = pm.getApplicationIcon("com.facebook.katana");
          binding.shareFbImage.setImageDrawable(icon);
          facebookKatanaFound = true;
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
      }

      if (packageName.contains("com.facebook.lite") && !facebookKatanaFound) {
        try {
          Drawable icon = pm.getApplicationIcon("com.facebook.lite");
          binding.shareFbImage.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
      }

      if (packageName.contains("com.whatsapp.w4b")) {
        try {
          Drawable icon = pm.getApplicationIcon("com.whatsapp.w4b");
          binding.shareWBImage.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
          Log.d("Package Not Found--->", "" + e.toString());
          e.printStackTrace();
        }
      }
    }

    // Every target listener holds this same shareIntent instance, and the share methods change it
    // in place with setPackage before starting it.
    binding.layoutWhatsApp.setOnClickListener(ShareWhatsAppClickListener.create(this, shareIntent));
    binding.layoutMessenger.setOnClickListener(ShareTwitterClickListener.create(this, shareIntent));
    binding.layoutFacebook.setOnClickListener(ShareFacebookClickListener.create(this, shareIntent));
    binding.layoutWhatsAppBusiness.setOnClickListener(
        ShareEmailClickListener.create(this, shareIntent));
    // The hint extra becomes the WhatsApp label text.
    binding.labelWhatsApp.setText(hint);
    binding.layoutTransparent.setOnClickListener(ShareViewClickListener.create(this));

    // After the loop, each target whose icon view still has no drawable is hidden.
    if(binding.shareFbImage.getDrawable() == null) {
      binding.layoutFacebook.setVisibility(View.GONE);
    }
    if(binding.shareMessengerImage.getDrawable() == null) {
      binding.layoutMessenger.setVisibility(View.GONE);
    }
    if(binding.shareWhatsAppImage.getDrawable() == null) {
      binding.layoutWhatsApp.setVisibility(View.GONE);
    }
    if(binding.shareWBImage.getDrawable() == null) {
      binding.layoutWhatsAppBusiness.setVisibility(View.GONE);
    }
    // The activity finishes when Facebook, Messenger and WhatsApp are all missing, even if
    // WhatsApp Business was found.
    if(binding.shareFbImage.getDrawable() == null && binding.shareMessengerImage.getDrawable() == null && binding.shareWhatsAppImage.getDrawable() == null) {
     finish();
    }
  }

  /**
   * Like the other three share methods, this sets result code 9 before finishing, and the view
   * argument is not used.
   */
  static void shareToWhatsApp(ShareActivity activity, Intent intent, View view) {
    intent.setPackage("com.whatsapp");
    activity.startActivity(intent);
    activity.setResult(9);
    activity.finish();
  }

  static void shareToMessenger(ShareActivity activity, Intent intent, View view) {
    intent.setPackage("com.facebook.orca");
    activity.startActivity(intent);
    activity.setResult(9);
    activity.finish();
  }

  /**
   * Uses com.facebook.katana when showShareTargets found it, otherwise com.facebook.lite.
   */
  static void shareToFacebook(ShareActivity activity, Intent intent, View view) {
    if (activity.facebookKatanaFound) {
      intent.setPackage("com.facebook.katana");
    } else {
      intent.setPackage("com.facebook.lite");
    }
    activity.startActivity(intent);
    activity.setResult(9);
    activity.finish();
  }

  static void shareToWhatsAppBusiness(ShareActivity activity, Intent intent, View view) {
    intent.setPackage("com.whatsapp.w4b");
    activity.startActivity(intent);
    activity.setResult(9);
    activity.finish();
  }

  /**
   * Finishes without setting a result code, unlike the share methods.
   */
  static void onOutsideClick(ShareActivity activity, View view) {
    activity.finish();
  }

  /**
   * Each "##" in the text becomes "~", so Save ##20 is sent as Save ~20; text must not be null. A
   * file that is null, or no longer on disk, produces a text/plain intent with no stream.
   */
  private Intent buildShareIntent(File file, String subject, String text) {
    text = text.replaceAll("##", "~");
    Intent shareIntent = new Intent(Intent.ACTION_SEND);

    if (file != null && file.exists()) {

      shareIntent.setType("image/*");
      shareIntent.putExtra(Intent.EXTRA_STREAM, MediaUtils.getUriForFile(this, file));
    } else {
      shareIntent.setType("text/plain");
    }

    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    shareIntent.putExtra(Intent.EXTRA_TEXT, text);

    return shareIntent;
  }
}
