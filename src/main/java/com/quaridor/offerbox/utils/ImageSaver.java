/*
 * Saves a remote image to the device gallery. saveImage records the URL and size and requests a
 * permission. When the permission is granted, or onActivityResult sees request code 1021,
 * downloadImage runs DownloadAction on an io thread. Results come back on the main thread, where
 * the saved file is announced and scanned, and UnsubscribeAction releases the subscription when
 * the stream ends. The fields hold the pending request between the permission call and the
 * download.
 */
package com.quaridor.offerbox.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.widget.Toast;

import com.quaridor.offerbox.OfferBoxApp;
import com.quaridor.offerbox.R;

import java.io.File;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageSaver implements PermissionRequester.PermissionListener
{
    private String                imageUrl;
    private int                   imageWidth;
    private int                   imageHeight;
    
    /**
     * Set by downloadImage and read by UnsubscribeAction when the stream terminates.
     */
    Subscription        subscription = null;
    
    private PermissionRequester permissionHelper;
    
    Activity activity;
        
    public ImageSaver(Activity mActivity)
    {
        this.activity = mActivity;
    }
    
    @SuppressLint("NewApi")
    public void saveImage(String imageUrl, int imageWidth, int imageHeight)
    {
        // Empty or null URLs are ignored, and no permission is requested for them.
        if (!TextUtils.isEmpty(imageUrl))
        {
            this.imageUrl = imageUrl;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            permissionHelper = new PermissionRequester(activity);
            permissionHelper.setListener(this);
            permissionHelper.requestPermission(8);
        }
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 1021)
        {
            // Reuses the URL and size stored by the last saveImage call, so saveImage must have
            // run first.
            downloadImage(imageUrl, imageWidth, imageHeight);
        }
    }
    
    private void downloadImage(String imageUrl, int imageWidth, int imageHeight)
    {
        OfferBoxApp.initImageDirectory();
        subscription = Observable
                .create(DownloadAction.create(this, imageUrl, imageWidth, imageHeight))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(UnsubscribeAction.create(this))
                .subscribe(FileSaveAction.create(this), StackTracePrinter.getInstance());
    }
    
    // Tells the user and registers the saved file with the media scanner
    void onImageSaved(File file)
    {
        Toast.makeText(activity, R.string.msg_saved_to_gallery, Toast.LENGTH_LONG).show();
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
    }
    
    final String fileNameFromUrl(String url)
    {
        String fileName = "";
        // Takes the text after the last slash, so "images/pic.png" gives "pic.png". A URL with no
        // slash, or only a leading one, is named with the current time in milliseconds plus
        // ".jpeg". A URL ending in a slash gives an empty name.
        int index = url.lastIndexOf('/');
        if (index > 0)
        {
            fileName = url.substring(index + 1);
        }
        else
        {
            fileName = TickTimer.currentTime() + ".jpeg";
        }
        return fileName;
    }
    
    @Override
    public void onPermissionGranted(int permission)
    {
        downloadImage(imageUrl, imageWidth, imageHeight);
    }
    
    /**
     * On denial the stored request is kept but nothing is downloaded.
     */
    @Override
    public void onPermissionDenied(int requestCode)
    {
    }
}
