/*
 * Binds the introduction screen's layout, which has no variables: it locates 14 views by tag or id
 * and, on a full refresh, sets the typeface of seven text labels. The only dirty bit is 0x1, and
 * invalidateAll is the only method in this class that sets it. So the font work runs on the first
 * pass after construction and again only after a later invalidateAll; a pass with no bit set does
 * nothing. The layouts, dots container, image and button are exposed for other code to use, with
 * no binding logic of their own.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;
import com.quaridor.offerbox.view.CustomButton;

public class ActivityIntroductionBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
    public final CustomButton btnGetStarted;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final LinearLayout layoutFirst;
    public final TextView labelFourth;
    public final LinearLayout layoutDots;
    private final FrameLayout rootFrame;
    private final TextView labelSkip;
    private final TextView labelBrand;
    private final TextView labelAbout;
    public final ImageView imageMeraBox;
    public final LinearLayout layoutMeraBoxCaption;
    public final LinearLayout layoutSecond;
    private long dirtyFlags = -1L;

    static {
        // No included layouts; six views are mapped by id, in slots 8 to 13.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstLayout, 8);
        sViewsWithIds.put(R.id.secondLayout, 9);
        sViewsWithIds.put(R.id.layoutDots, 10);
        sViewsWithIds.put(R.id.meraBox, 11);
        sViewsWithIds.put(R.id.meraBoxCation, 12);
        sViewsWithIds.put(R.id.btnGetStarted, 13);
    }

    public ActivityIntroductionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a 14-slot array; slots 0 to 7 are tagged views, and the casts below depend on
        // this numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnGetStarted = (CustomButton) bindings[13];
        this.labelFirst = (TextView) bindings[4];
        // Clears the tag mapBindings used to locate the view.
        this.labelFirst.setTag(null);
        this.labelSecond = (TextView) bindings[5];
        this.labelSecond.setTag(null);
        this.labelThird = (TextView) bindings[6];
        this.labelThird.setTag(null);
        this.layoutFirst = (LinearLayout) bindings[8];
        this.labelFourth = (TextView) bindings[3];
        this.labelFourth.setTag(null);
        this.layoutDots = (LinearLayout) bindings[10];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.labelSkip = (TextView) bindings[1];
        this.labelSkip.setTag(null);
        this.labelBrand = (TextView) bindings[2];
        this.labelBrand.setTag(null);
        this.labelAbout = (TextView) bindings[7];
        this.labelAbout.setTag(null);
        this.imageMeraBox = (ImageView) bindings[11];
        this.layoutMeraBoxCaption = (LinearLayout) bindings[12];
        this.layoutSecond = (LinearLayout) bindings[9];
        setRootTag(root);
        // Replaces the initial all-bits value with 0x1 so that the first pass sets all the fonts.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this binding uses, so assigning it marks the whole layout
                // dirty.
                dirtyFlags = 0x1L;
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
        // There are no child bindings, so pending work depends only on the local flags.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step; a second pass with nothing
            // invalidated finds 0 and skips the font block.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Six labels use the same light font file; only labelSkip, a few lines down, uses a
            // different one.
            FontHelper.applyFont(this.labelFirst, "Roboto-Light.ttf");
            FontHelper.applyFont(this.labelSecond, "Roboto-Light.ttf");
            FontHelper.applyFont(this.labelThird, "Roboto-Light.ttf");
            FontHelper.applyFont(this.labelFourth, "Roboto-Light.ttf");
            FontHelper.applyFont(this.labelSkip, "gujarati_lohit.ttf");
            FontHelper.applyFont(this.labelBrand, "Roboto-Light.ttf");
            FontHelper.applyFont(this.labelAbout, "Roboto-Light.ttf");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
        return false;
    }


    public static ActivityIntroductionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this layout's tag.
        if (!"layout/activity_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntroductionBinding(bindingComponent, view);
    }
}
