/*
 * Gets an image from the camera or gallery, shrinks it, optionally crops it square, and reports
 * the resulting file path to an ImageSelectListener. takePhoto and pickFromGallery store the crop
 * flag and ask PermissionRequester for code 2 or 4, and onPermissionGranted then starts the camera
 * or the gallery. The host must forward onActivityResult here so results for 5555 (camera), 4444
 * (gallery) and 2222 (crop) get handled. photoFile is shared by every step and is replaced by a
 * new timestamped file before each capture, gallery copy and crop, so the host must also call
 * saveState and restoreState to keep it across recreation.
 */
package com.quaridor.offerbox.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.quaridor.offerbox.OfferBoxApp;
import com.soundcloud.android.crop.Crop;

import java.io.File;

public class ImagePicker implements PermissionRequester.PermissionListener {

    private Activity activity;
    /**
     * Used only when activity is null, and the one constructor always sets activity.
     */
    private Fragment fragment;
    ImageSelectListener listener;
    private PermissionRequester permissionRequester;
    private boolean cropEnabled;
    private Context context;
    /**
     * Target of the current step: the camera output, the compressed gallery copy, or the crop
     * output.
     */
    private File photoFile;

    public ImagePicker(android.app.Activity activity) {
        this.activity = activity;
        this.context = activity;
        permissionRequester = new PermissionRequester(activity);
        permissionRequester.setListener(this);
    }

    public void setListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    public void takePhoto(boolean crop) {
        this.cropEnabled = crop;
        // permission code 2 leads to the camera
        permissionRequester.requestPermission(2);
    }

    private void launchCamera() {
        createImageFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, MediaUtils.getUriForFile(context, photoFile));
        // Reached only from onActivityResult; onPermissionGranted builds the same camera intent
        // itself.
        startActivityForResultSafely(intent, 5555);
    }

    public void pickFromGallery(boolean crop) {
        this.cropEnabled = crop;
        // permission code 4 leads to the gallery
        permissionRequester.requestPermission(4);
    }

    private void launchGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResultSafely(intent, 4444);
    }

    /**
     * If no app handles the intent the error is only printed, so the listener is never called.
     */
    private void startActivityForResultSafely(Intent intent, int requestCode) {
        try {
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void createImageFile() {
        OfferBoxApp.initImageDirectory();
        // The millisecond timestamp gives each call a new file name, and initImageDirectory is
        // called before imageDirectory is read.
        photoFile = new File(OfferBoxApp.imageDirectory + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 111 and 1507 restart the camera and gallery flows, whatever the
        // resultCode.
        if (requestCode == 111) {
            launchCamera();
        }

        if (requestCode == 1507) {
            launchGallery();
        }

        // 5555: camera, 4444: gallery, 2222: crop
        if (resultCode == Activity.RESULT_OK && requestCode == 5555) {
            try {
                // The camera wrote a full-size image into photoFile. It is compressed in place so
                // its longer side is at most 1280 pixels after power-of-two sampling, then rotated
                // upright.
                BitmapUtils.compressImage(photoFile.getAbsolutePath(), photoFile.getAbsolutePath(), 1280);
                if (cropEnabled) {
                    startCrop(MediaUtils.getUriForFile(context, photoFile));
                } else {
                    listener.onImageSelected(photoFile.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 4444) {
            // data must be non-null here. A uri the media store cannot resolve to a file path
            // yields null, and the pick is dropped without notice.
            String path = MediaUtils.getPathFromUri(context, data.getData());
            if (path != null) {
                // A fresh file is created, so the gallery original is never overwritten.
                createImageFile();
                try {
                    BitmapUtils.compressImage(path, photoFile.getAbsolutePath(), 1280);
                    if (cropEnabled) {
                        startCrop(MediaUtils.getUriForFile(context, photoFile));
                    } else {
                        listener.onImageSelected(photoFile.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            // startCrop replaced photoFile with the crop destination, so this path is the cropped
            // image.
            listener.onImageSelected(photoFile.getPath());
        }
    }

    private void startCrop(Uri source) {
        createImageFile();
        // The crop screen reads the compressed image and writes a square crop to the newly created
        // photoFile.
        Intent intent = Crop.of(source, (MediaUtils.getUriForFile(context, photoFile))).asSquare().getIntent(context);
        startActivityForResultSafely(intent, 2222);
    }

    public void saveState(Bundle outState) {
        outState.putBoolean("state_crop", cropEnabled);
        outState.putSerializable("state_pickedImage", photoFile);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            cropEnabled = savedInstanceState.getBoolean("state_crop");
            photoFile = (File) savedInstanceState.getSerializable("state_pickedImage");
        }
    }

    public interface ImageSelectListener {
        void onImageSelected(String path);
    }

    @Override
    public void onPermissionGranted(int permissionCode) {
        switch (permissionCode) {
            case 4:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResultSafely(intent, 4444);
                break;
            case 2:
                createImageFile();
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, MediaUtils.getUriForFile(context, photoFile));
                startActivityForResultSafely(cameraIntent, 5555);
                break;
        }
    }

    /**
     * Denial is ignored: nothing is launched and the listener is not told.
     */
    @Override
    public void onPermissionDenied(int permissionCode) {
    }
}
