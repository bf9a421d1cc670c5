/*
 * An AppCompatImageView whose height is its measured width times a ratio taken from the
 * RatioImageView attribute, or 1, which makes a square.
 */
package com.quaridor.offerbox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.quaridor.offerbox.R;

public class RatioImageView extends AppCompatImageView {

    private float ratio = 1f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRatio(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readRatio(context, attrs);
    }

    private void readRatio(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView, 0, 0);
        try {
            ratio = attributes.getFloat(0, ratio);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the normal image measure; 400 px at ratio 0.75 gives 300 px, and
        // the int cast drops any fraction.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = (int) (width * ratio);
        setMeasuredDimension(width, height);
    }

    /**
     * Changes the size only once the view is measured again, for example after requestLayout.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
