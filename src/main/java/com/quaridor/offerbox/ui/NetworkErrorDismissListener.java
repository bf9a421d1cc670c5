/*
 * Click callback for the network error dialog's OK button. Any click dismisses the dialog, which
 * then runs the dialog's onDismiss and its DismissListener, if one is set.
 */
package com.quaridor.offerbox.ui;

import android.view.View;

import com.quaridor.offerbox.view.CustomButton;

final class NetworkErrorDismissListener implements CustomButton.OnButtonClickListener {
    private final NetworkErrorDialog dialog;

    private NetworkErrorDismissListener(NetworkErrorDialog dialog) {
        this.dialog = dialog;
    }

    public static CustomButton.OnButtonClickListener create(NetworkErrorDialog dialog) {
        return new NetworkErrorDismissListener(dialog);
    }

    @Override
    public void onButtonClick(View view) {
        dialog.dismiss();
    }
}
