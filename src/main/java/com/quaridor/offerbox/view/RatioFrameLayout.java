/*
 * A FrameLayout whose height is its measured width times ratio, 1 by default, read from the
 * RatioView attribute.
 */
package com.quaridor.offerbox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quaridor.offerbox.R;

public class RatioFrameLayout extends FrameLayout {

    private float ratio = 1f;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRatio(context, attrs);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readRatio(context, attrs);
    }

    /**
     * Reads index 0 of the styleable and keeps 1 when the attribute is absent.
     */
    private void readRatio(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RatioView, 0, 0);
        try {
            ratio = attributes.getFloat(0, ratio);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children keep the sizes from super's pass with the original height spec; only this
        // layout's height is replaced. A width of 333 at ratio 0.5 gives 166.5, truncated to 166.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = (int) (width * ratio);
        setMeasuredDimension(width, height);
    }

    /**
     * Takes effect at the next measure pass; no layout is requested here.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
