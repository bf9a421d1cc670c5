/*
 * Forwards the closing of MySpinner's dialog to MySpinner.onDialogDismissed, together with the
 * boolean array shared with SpinnerClickListener.
 */
package com.quaridor.offerbox.view;

import android.content.DialogInterface;

/**
 * The spinner's dialog closing, after a pick or a cancel; the shared flag tells which.
 */
final class SpinnerDismissListener implements DialogInterface.OnDismissListener {

    private final MySpinner spinner;
    private final boolean[] clicked;

    private SpinnerDismissListener(MySpinner spinner, boolean[] clicked) {
        this.spinner = spinner;
        this.clicked = clicked;
    }

    /**
     * Returns the plain listener interface. Pass the same array that was given to
     * SpinnerClickListener.create, or the two listeners share no flag.
     */
    public static DialogInterface.OnDismissListener create(MySpinner spinner, boolean[] clicked) {
        return new SpinnerDismissListener(spinner, clicked);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MySpinner.onDialogDismissed(spinner, clicked, dialog);
    }
}
