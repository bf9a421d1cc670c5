/*
 * Gives access to the fragment_offer_indicator_dialog layout: a heading, a title, four labelled
 * rows with their layouts, an offer image and a second image. Nothing is bound from data. The pass
 * that the constructor schedules only applies fonts: bold to the heading and regular to the title
 * and the four labels. Instances come from bind, which accepts a view only when its tag names this
 * layout.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.RatioImageView;

public class OfferIndicatorDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views are found by id into slots 7 to 12; the text views fill slots 1 to 6 from their
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivImage, 7);
        sViewsWithIds.put(R.id.layout1, 8);
        sViewsWithIds.put(R.id.layout2, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.layout3, 11);
        sViewsWithIds.put(R.id.layout4, 12);
    }

    public final TextView titleView;
    public final ImageView secondaryImage;
    public final RatioImageView offerImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView headingView;
    private final RelativeLayout rootLayout;
    /**
     * Until the first executeBindings the flags stay nonzero, so hasPendingBindings reports
     * pending work.
     */
    private long dirtyFlags = -1;

    public OfferIndicatorDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root, six tagged text views and six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[6];
        this.titleView.setTag(null);
        this.secondaryImage = (ImageView) bindings[10];
        this.offerImage = (RatioImageView) bindings[7];
        this.firstLayout = (LinearLayout) bindings[8];
        this.secondLayout = (LinearLayout) bindings[9];
        this.thirdLayout = (LinearLayout) bindings[11];
        this.fourthLayout = (LinearLayout) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags are cleared on the root and on the six text views, the views that mapBindings
        // located by tag; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.firstLabel = (TextView) bindings[2];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[3];
        this.secondLabel.setTag(null);
        this.thirdLabel = (TextView) bindings[4];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (TextView) bindings[5];
        this.fourthLabel.setTag(null);
        this.headingView = (TextView) bindings[1];
        this.headingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; no setter exists here, so apart from the initial value
            // only this method marks the binding dirty.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished

        if ((dirtyFlags & 0x2L) != 0) {
            // All six font calls share one condition, so a later invalidateAll reapplies every
            // font together.
            FontHelper.applyFont(this.titleView, "Roboto-Regular.ttf");

            FontHelper.applyFont(this.firstLabel, "Roboto-Regular.ttf");

            FontHelper.applyFont(this.secondLabel, "Roboto-Regular.ttf");

            FontHelper.applyFont(this.thirdLabel, "Roboto-Regular.ttf");

            FontHelper.applyFont(this.fourthLabel, "Roboto-Regular.ttf");

            // The heading is the one view given the bold face.
            FontHelper.applyFont(this.headingView, "Roboto-Bold.ttf");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public static OfferIndicatorDialogBinding bind(final View view, DataBindingComponent bindingComponent) {
        // find the root view
        final View root = view;
        Object tag = root.getTag();
        // Any other tag, or none, ends in a RuntimeException showing the tag found.
        if (!"layout/fragment_offer_indicator_dialog_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new OfferIndicatorDialogBinding(bindingComponent, root);
    }
}
