/*
 * Handles the single Boolean emitted by an RxPermissions request made by a PermissionRequester. A
 * grant goes straight to the requester's listener. A denial shows one of two dialogs, chosen by
 * whether the system would show a rationale for any requested permission. Each dialog has a
 * one-element flag shared by its positive-button listener and its dismiss listener, so the dismiss
 * listener can tell whether the button was pressed.
 */
package com.quaridor.offerbox.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.quaridor.offerbox.R;

import rx.functions.Action1;

final class PermissionAction implements Action1<Object> {

    private final String[] permissions;
    private final PermissionRequester owner;
    private final int requestType;
    private final int message;
    private final int requestCode;
    private final int deniedMessage;

    private PermissionAction(PermissionRequester owner, int type, String[] permissions, int message, int requestCode, int deniedMessage) {
        this.owner = owner;
        this.requestType = type;
        this.permissions = permissions;
        this.message = message;
        this.requestCode = requestCode;
        this.deniedMessage = deniedMessage;
    }

    public static Action1<Object> create(PermissionRequester owner, int type, String[] permissions, int message, int requestCode, int deniedMessage) {
        return new PermissionAction(owner, type, permissions, message, requestCode, deniedMessage);
    }

    /**
     * The emitted value is cast to Boolean, so the observable must emit Booleans; a null would
     * throw when unboxed in the check below.
     */
    @Override
    public void call(Object obj) {
        Boolean isGranted = (Boolean) obj;
        if (!isGranted) {
            // Falls back to the fragment's host activity when the requester holds no activity.
            Activity activity = owner.activity != null ? owner.activity : owner.fragment.getActivity();
            boolean shouldShowRationale = false;
            // Stops at the first permission that wants a rationale; for example, CAMERA false then
            // WRITE_EXTERNAL_STORAGE true picks the second dialog, and false for every permission
            // picks the first.
            for (String permission : permissions) {
                shouldShowRationale = activity.shouldShowRequestPermissionRationale(permission);
                if (shouldShowRationale) {
                    break;
                }
            }
            if (!shouldShowRationale) {
                // The positive button's listener sets this, and the dismiss listener reads it
                // after the dialog closes, because dismissal follows a button click too.
                final boolean[] clicked = {false};
                AlertDialog permissionAlert = new AlertDialog.Builder(owner.context)
                        .setMessage(message)
                        .setPositiveButton(R.string.action_yes, SelectionClickListener.create(owner, clicked, requestCode))
                        .setNegativeButton(R.string.action_no,null)
                        .create();
                permissionAlert.setOnDismissListener(SelectionDismissListener.create(owner, clicked, requestType));
                permissionAlert.show();
            } else {
                // This dialog is built on the activity rather than owner.context, and its retry
                // listener also gets that activity and the permission names.
                final boolean[] clicked = {false};
                AlertDialog permissionAlert2 = new AlertDialog.Builder(activity)
                        .setTitle(R.string.title_permission_denied)
                        .setMessage(deniedMessage)
                        .setNegativeButton(R.string.btn_i_am_sure, null)
                        .setPositiveButton(R.string.btn_retry, MultiChoiceClickListener.create(owner, clicked, activity, permissions, requestType))
                        .create();
                permissionAlert2.setOnDismissListener(MultiChoiceDismissListener.create(owner, clicked, requestType));
                permissionAlert2.show();
            }
        } else {
            owner.listener.onPermissionGranted(requestType);
        }
    }
}
