/*
 * Keeps a row of dot ImageViews in a container in step with a ViewPager. setPageCount must be
 * called before show, which rebuilds the dots and registers this object as the pager's listener.
 * onPageSelected then marks one dot as selected. show can run again after the count changes,
 * because it removes its old dots and listener first.
 */
package com.quaridor.offerbox.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Dots under an image pager, one per page; the dot of the current page is selected, so a selector
 * drawable shows it differently. The pager's page changes move the selection.
 */
public class PageIndicator implements ViewPager.OnPageChangeListener {

    private final Context context;
    private final LinearLayout container;
    private final ViewPager viewPager;
    private final int drawableRes;
    /**
     * Zero until setPageCount is called, so show draws nothing before that.
     */
    private int pageCount;

    public PageIndicator(Context context, LinearLayout container, ViewPager viewPager, int drawableRes) {
        this.context = context;
        this.container = container;
        this.viewPager = viewPager;
        this.drawableRes = drawableRes;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Draws the dots again; a single page or none shows no dots.
     */
    public void show() {
        container.removeAllViews();
        // Removing before adding keeps repeated show calls from registering this listener twice.
        viewPager.removeOnPageChangeListener(this);
        if (pageCount <= 1) {
            return;
        }
        // 4 dp in pixels: at density 3.0 each dot gets 12 px on each side.
        int margin = Math.round(4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(drawableRes);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            container.addView(dot, params);
        }
        viewPager.addOnPageChangeListener(this);
        // Marks the dot of the page already showing, since no page change fires for it.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < container.getChildCount(); i++) {
            // The position is taken modulo the page count, so position 7 with 3 pages selects dot
            // 1. max(…, 1) prevents division by zero.
            container.getChildAt(i).setSelected(i == position % Math.max(pageCount, 1));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
