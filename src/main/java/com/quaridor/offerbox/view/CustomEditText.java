/*
 * An EditText that passes its text to an OnTextSubmitListener when Back reaches it ahead of the
 * keyboard or when Enter is pressed, then gives up focus while remaining focusable by touch.
 */
package com.quaridor.offerbox.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.quaridor.offerbox.utils.ActivityUtils;

public class CustomEditText extends EditText {

    private OnTextSubmitListener submitListener;
    /**
     * Set through setCallbacks and used only to hide the keyboard after Enter.
     */
    private Activity activity;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back arrives here before the IME handles it, so the text is submitted as the keyboard
        // closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (submitListener != null) {
                submitListener.onTextSubmitted(getText().toString());
            }
            if (hasFocus()) {
                // Turning focusable off drops the focus; turning focusable in touch mode on makes
                // the field focusable again, so a later tap can focus it.
                setFocusable(false);
                setFocusableInTouchMode(true);
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (submitListener != null) {
                submitListener.onTextSubmitted(getText().toString());
                // Needs a non-null activity from setCallbacks; the keyboard is hidden only when a
                // listener is set.
                ActivityUtils.hideKeyboard(activity);
            }
            if (hasFocus()) {
                setFocusable(false);
                setFocusableInTouchMode(true);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setCallbacks(Activity activity, OnTextSubmitListener submitListener) {
        this.activity = activity;
        this.submitListener = submitListener;
    }

    public interface OnTextSubmitListener {
        void onTextSubmitted(String text);
    }
}
