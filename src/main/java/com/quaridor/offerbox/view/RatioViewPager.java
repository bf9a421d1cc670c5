/*
 * A ViewPager sized from its width spec, with height equal to width times a ratio from the
 * RatioViewPager attribute, or 1.
 */
package com.quaridor.offerbox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.quaridor.offerbox.R;

public class RatioViewPager extends ViewPager {

    private float ratio = 1f;

    public RatioViewPager(Context context) {
        super(context);
    }

    public RatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRatio(context, attrs);
    }

    private void readRatio(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RatioViewPager, 0, 0);
        try {
            ratio = attributes.getFloat(0, ratio);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base ViewPager measure is not run; width is the spec's size whatever its mode, and
        // each child is measured to exactly width by height, so 360 px at ratio 0.5 gives 180 px.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width * ratio);
        setMeasuredDimension(width, height);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
