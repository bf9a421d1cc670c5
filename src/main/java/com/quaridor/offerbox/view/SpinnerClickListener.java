/*
 * Forwards a tap on an entry of MySpinner's dialog list to MySpinner.onItemClicked, passing along
 * the spinner, the dialog, the entry index and the boolean array it shares with
 * SpinnerDismissListener for the same dialog.
 */
package com.quaridor.offerbox.view;

import android.content.DialogInterface;

/**
 * A pick in the spinner's dialog list. The clicked flag is shared with the dismiss listener.
 */
final class SpinnerClickListener implements DialogInterface.OnClickListener {

    private final MySpinner spinner;
    /**
     * The same array instance the dismiss listener holds, so a value written during the click can
     * be read when the dialog closes.
     */
    private final boolean[] clicked;

    private SpinnerClickListener(MySpinner spinner, boolean[] clicked) {
        this.spinner = spinner;
        this.clicked = clicked;
    }

    public static DialogInterface.OnClickListener create(MySpinner spinner, boolean[] clicked) {
        return new SpinnerClickListener(spinner, clicked);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MySpinner.onItemClicked(spinner, clicked, dialog, which);
    }
}
