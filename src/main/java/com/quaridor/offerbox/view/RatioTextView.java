/*
 * A TextView whose measured height is replaced by its measured width times ratio. No attribute is
 * read, so the ratio stays 1, a square, until setRatio changes it and the view is measured again.
 */
package com.quaridor.offerbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RatioTextView extends TextView {
    private float ratio = 1f;

    public RatioTextView(Context context) {
        super(context);
    }

    public RatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = (int) (width * ratio);
        setMeasuredDimension(width, height);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
