/*
 * Asks for runtime permissions by a type constant and reports the outcome to one
 * PermissionListener. requestPermission maps each type to permission names, a request code and two
 * message strings, then runs an RxPermissions request whose result goes to PermissionAction, and
 * its dialogs lead back to the static click and dismiss helpers here. The app settings screen is
 * started for a result, so the host must forward onActivityResult to handleResult, which checks
 * the permissions again. The listener starts as NONE, so results before setListener are dropped.
 */
package com.quaridor.offerbox.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.quaridor.offerbox.R;
import com.tbruyelle.rxpermissions.RxPermissions;

public class PermissionRequester {

    /**
     * The PERMISSION_ constants are the types passed to requestPermission and to the listener;
     * each REQUEST_ code below is the matching result code used by openAppSettings and
     * handleResult.
     */
    public static final int PERMISSION_CAMERA = 2;

    public static final int PERMISSION_GALLERY = 4;

    public static final int PERMISSION_QR_SCAN = 9;

    public static final int PERMISSION_SHARE = 10;

    public static final int PERMISSION_BATTERY_EXEMPTION = 11;

    public static final int PERMISSION_DOWNLOAD = 8;

    private static final int REQUEST_CAMERA = 111;

    private static final int REQUEST_GALLERY = 1507;

    private static final int REQUEST_QR_SCAN = 1508;

    private static final int REQUEST_SHARE = 222;

    private static final int REQUEST_DOWNLOAD = 1021;

    private static final int REQUEST_BATTERY_EXEMPTION = 333;

    /**
     * The constructor sets only activity; fragment is read as a fallback wherever activity is
     * null.
     */
    Fragment fragment;

    Activity activity;

    Context context;

    /**
     * Package-private so PermissionAction and the static helpers can call it, and never null
     * unless setListener is given null.
     */
    PermissionListener listener = PermissionListener.NONE;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    /**
     * A type with no case, such as 0, starts no request and calls no listener method.
     */
    public void requestPermission(int type) {
        switch (type) {
            case PERMISSION_CAMERA: {
                // Camera needs both camera and storage; handleResult checks the same pair for
                // REQUEST_CAMERA.
                requestPermissions(type, R.string.msg_camera_permission, R.string.msg_camera_permission_denied, REQUEST_CAMERA, android.Manifest.permission
                        .CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            break;
            case PERMISSION_GALLERY: {
                requestPermissions(type, R.string.msg_gallery_permission, R.string.msg_gallery_permission_denied, REQUEST_GALLERY, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            break;
            case PERMISSION_QR_SCAN: {
                requestPermissions(type, R.string.msg_qr_scan_permission, R.string.msg_qr_scan_permission_denied, REQUEST_QR_SCAN, android.Manifest.permission.CAMERA);
            }
            break;
            case PERMISSION_SHARE: {
                requestPermissions(type, R.string.msg_share_permission, R.string.msg_share_permission_denied, REQUEST_SHARE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            break;
            case PERMISSION_BATTERY_EXEMPTION: {
                requestPermissions(type, R.string.msg_share_permission, R.string.msg_share_permission_denied, REQUEST_BATTERY_EXEMPTION, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            }
            break;
            case PERMISSION_DOWNLOAD: {
                requestPermissions(type, R.string.msg_download_permission, R.string.msg_download_permission_denied, REQUEST_DOWNLOAD, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            break;
        }
    }

    /**
     * RxPermissions emits one Boolean, true only when every listed permission is granted; errors
     * go to PrintStackTraceAction.getInstance() rather than to PermissionAction.
     */
    @SuppressLint("NewApi")
    private void requestPermissions(final int type, final int message, final int deniedMessage, final int requestCode, String... permissions) {
        RxPermissions
                .getInstance(context)
                .request(permissions)
                .subscribe(PermissionAction.create(this, type, permissions, message, requestCode, deniedMessage), PrintStackTraceAction.getInstance());
    }

    // "Yes" on the dialog that leads to the app settings
    static void onSettingsDialogClick(PermissionRequester requester, boolean[] clicked, int requestCode, DialogInterface dialog, int which) {
        // Setting the flag before opening settings stops the dismissal that follows this click
        // from also reporting a denial.
        clicked[0] = true;
        requester.openAppSettings(requestCode);
    }

    static void onSettingsDialogDismiss(PermissionRequester requester, boolean[] clicked, int type, DialogInterface dialog) {
        // Closing without pressing Yes, whether by No, back or an outside tap, counts as a denial.
        if (!clicked[0]) {
            requester.listener.onPermissionDenied(type);
        }
    }

    // "Retry" on the permission denied dialog asks for the permissions again
    static void onRetryDialogClick(PermissionRequester requester, boolean[] clicked, Activity activity, String[] permissions, int type, DialogInterface dialog, int which) {
        // The flag is set first for the same reason as in onSettingsDialogClick; the new request's
        // Boolean is handed to BooleanResultAction.
        clicked[0] = true;
        RxPermissions.getInstance(activity).request(permissions).subscribe(BooleanResultAction.create(requester, type));
    }

    static void onRetryResult(PermissionRequester requester, int type, Boolean granted) {
        // Reports a retried request's outcome in either direction without showing another dialog.
        if (granted) {
            requester.listener.onPermissionGranted(type);
        } else {
            requester.listener.onPermissionDenied(type);
        }
    }

    static void onRetryDialogDismiss(PermissionRequester requester, boolean[] clicked, int type, DialogInterface dialog) {
        // Only a dismissal without Retry reports a denial for this type.
        if (!clicked[0]) {
            requester.listener.onPermissionDenied(type);
        }
    }

    /**
     * Opens this app's page in system settings; requestCode returns through the host's
     * onActivityResult, started from activity when set, otherwise from fragment.
     */
    final void openAppSettings(int requestCode) {
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (activity != null)
            activity.startActivityForResult(i, requestCode);
        else
            fragment.startActivityForResult(i, requestCode);
    }

    /**
     * resultCode and data are not read; the grant state is checked again instead. A permission
     * that is still denied produces no callback: REQUEST_CAMERA returning with camera granted but
     * storage denied calls nothing.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            if (hasCameraPermission() && hasStoragePermission()) {
                listener.onPermissionGranted(PERMISSION_CAMERA);
            }
        } else if (requestCode == REQUEST_GALLERY) {
            if (hasStoragePermission()) {
                listener.onPermissionGranted(PERMISSION_GALLERY);
            }
        } else if (requestCode == REQUEST_QR_SCAN) {
            if (hasCameraPermission()) {
                listener.onPermissionGranted(PERMISSION_QR_SCAN);
            }
        } else if (requestCode == REQUEST_SHARE) {
            if (hasStoragePermission()) {
                listener.onPermissionGranted(PERMISSION_SHARE);
            }
        } else if (requestCode == REQUEST_DOWNLOAD) {
            if (hasStoragePermission()) {
                listener.onPermissionGranted(PERMISSION_DOWNLOAD);
            }
        } else if (requestCode == REQUEST_BATTERY_EXEMPTION) {
            if (hasBatteryExemption()) {
                listener.onPermissionGranted(PERMISSION_BATTERY_EXEMPTION);
            }
        }
    }

    /**
     * Below Android 6.0 (API 23) permissions are granted at install, so this returns true without
     * a check.
     */
    public boolean hasCameraPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission
                (context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasStoragePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission
                (context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same version shortcut; on newer versions the exemption is read through checkSelfPermission
     * like the others.
     */
    public boolean hasBatteryExemption() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission
                (context, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    public interface PermissionListener {
        void onPermissionGranted(int type);

        void onPermissionDenied(int type);

        /**
         * A no-op default, so listener calls need no null checks before setListener.
         */
        PermissionListener NONE = new PermissionListener() {
            @Override
            public void onPermissionGranted(int type) {
                //do nothing
            }

            @Override
            public void onPermissionDenied(int type) {
                //do nothing
            }
        };
    }
}
