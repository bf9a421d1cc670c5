/*
 * Applies a named font asset to a TextView. Both spellings of the medium Roboto name go to the
 * cached default font, and a null or empty name leaves the view unchanged.
 */
package com.quaridor.offerbox.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class FontHelper {

    public static void applyFont(TextView textView, String fontName) {
        if (!TextUtils.isEmpty(fontName)) {
            if (fontName.equals("roboto-medium") || fontName.equals("Roboto-Medium.ttf")) {
                TypefaceCache.applyDefaultFont(textView);
            } else {
                TypefaceCache.applyFont(textView, fontName);
            }
        }
    }
}
