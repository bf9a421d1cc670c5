/*
 * Handles the OK button of the free-text area dialog. The trimmed input is matched
 * case-insensitively against the step's area names. A match selects that spinner item and becomes
 * selectedArea; otherwise the text is shown on the area spinner as typed. Empty input keeps the
 * dialog open and shows a centered toast.
 */
package com.quaridor.offerbox.ui.registration;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.provider.model.Zone;

final class AreaConfirmClickListener implements View.OnClickListener {

    private final RegistrationStep3 step;
    private final AutoCompleteTextView input;
    private final AlertDialog dialog;

    private AreaConfirmClickListener(RegistrationStep3 step, AutoCompleteTextView input, AlertDialog dialog) {
        this.step = step;
        this.input = input;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(RegistrationStep3 step, AutoCompleteTextView input, AlertDialog dialog) {
        return new AreaConfirmClickListener(step, input, dialog);
    }

    @Override
    public void onClick(View view) {
        String area = input.getText().toString().trim();

        boolean foundArea = false;
        if (!TextUtils.isEmpty(area)) {
            // The bound skips the last element of areas, which is the "Other" entry that
            // populateAreas appends. When that is the only entry, the loop does not run.
            for (int i=0; i<step.areas.size() - 1; i++) {
                Zone.Area currentArea = step.areas.get(i);
                if (currentArea.getName().equalsIgnoreCase(area)) {
                    step.selectedArea = currentArea;
                    step.binding.spinnerArea.setSelection(i);
                    foundArea = true;
                    break;
                }
            }

            // Without a match, selectedArea stays on the "Other" entry, and validateForm later
            // takes that entry's name from this text.
            if (!foundArea)
                step.binding.spinnerArea.setText(area);

            dialog.dismiss();
        } else {
            Toast toast = Toast.makeText(step, R.string.msg_other_area, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
