/*
 * Forwards each view click, with the Dialog given to create, to the static
 * PartyDetailActivity.dismissDialog; instances come only from create because the constructor is
 * private.
 */
package com.quaridor.offerbox.party;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener
        implements View.OnClickListener {

    private final Dialog dialog;

    private DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new DialogDismissClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        PartyDetailActivity.dismissDialog(this.dialog, view);
    }
}
