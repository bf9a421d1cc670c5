/*
 * Styles link text by changing the TextPaint each time the span is drawn; onClick is left to
 * subclasses.
 */
package com.quaridor.offerbox.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;

/**
 * A link inside running text: drawn underlined in the theme's accent colour. Subclasses say what
 * a click opens.
 */
public abstract class ClickableLinkSpan extends ClickableSpan {

    private final Context context;

    public ClickableLinkSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link colour and underline first; the lines below
        // override them.
        super.updateDrawState(ds);
        TypedValue value = new TypedValue();
        // Without an accent colour in the theme the default link colour stays.
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            ds.setColor(value.data);
        }
        ds.setUnderlineText(true);
    }
}
