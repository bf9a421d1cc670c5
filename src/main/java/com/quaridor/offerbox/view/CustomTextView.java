/*
 * A TextView whose first measure sets a minimum width of the measured width plus 2 pixels; later
 * measures never go below it, so a view first measured at 120 px stays at least 122 px wide even
 * if its text gets shorter.
 */
package com.quaridor.offerbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    private boolean widthAdjusted = false;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!widthAdjusted) {
            setMinWidth(getMeasuredWidth() + 2);
            widthAdjusted = true;
        }
    }
}
