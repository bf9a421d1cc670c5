/*
 * Adapts a view click into a call to the static AddressListDialog.onDialogClick, passing the
 * AddressListDialog captured by create together with the clicked view.
 */
package com.quaridor.offerbox.party;

import android.view.View;

final class AddressDialogClickListener
        implements View.OnClickListener {

    private final AddressListDialog dialog;

    private AddressDialogClickListener(AddressListDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AddressListDialog dialog) {
        return new AddressDialogClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        AddressListDialog.onDialogClick(this.dialog, view);
    }
}
