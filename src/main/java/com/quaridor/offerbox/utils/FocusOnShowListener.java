/*
 * Dialog show listener that gives the wrapped text field focus and asks the input method manager
 * to show the soft keyboard for it. FocusDatePickerDialog uses it for the day field.
 */
package com.quaridor.offerbox.utils;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class FocusOnShowListener implements DialogInterface.OnShowListener 
{

    private final EditText text;
    private final InputMethodManager inputManager;

    private FocusOnShowListener(EditText pDaySpinnerInput, InputMethodManager imm)
    {
        this.text = pDaySpinnerInput;
        this.inputManager = imm;
    }
    public static DialogInterface.OnShowListener create(EditText pDaySpinnerInput, InputMethodManager imm)
    {
        return new FocusOnShowListener(pDaySpinnerInput, imm);
    }

    @Override
    public void onShow(DialogInterface dialog) 
    {
        text.requestFocus();
        // SHOW_IMPLICIT is only a hint, so the system may not show the keyboard.
        inputManager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
    }   

}
