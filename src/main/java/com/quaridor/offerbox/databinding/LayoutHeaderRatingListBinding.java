/*
 * Binds a rating list header made of an avatar image, a name text, a progress bar and a
 * LinearLayout root, styled the same way as the comment list header. Construction maps four slots,
 * clears the tags of the tagged views and marks the binding dirty; the following executeBindings()
 * tints the avatar from secondary_black when the build SDK is 8 or higher and applies Roboto-Bold
 * to the name. Instances come from inflate() via DataBindingUtil or from bind(), which rejects
 * views without this layout's root tag.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaridor.offerbox.R;
import com.quaridor.offerbox.utils.FontHelper;

public class LayoutHeaderRatingListBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The progress bar's resource ID is previousCommentsProgressBar, mapped to slot 3.
        sViewsWithIds.put(R.id.previousCommentsProgressBar, 3);
    }
    // views
    public final ImageView avatarImage;
    private final TextView nameText;
    public final ProgressBar progressBar;
    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    
    public LayoutHeaderRatingListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 avatar, 2 name, 3 progress bar; the size has to exceed the largest
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Bit 0x1 gates both steps. invalidateAll() sets exactly that bit, so every executeBindings() after an invalidateAll()
            // reapplies the tint and the font.
            if ((dirtyFlags & 0x1L) != 0) {
                        // tint the icon only on SDK 8 and above
                        if(getBuildSdkInt() >= 8) {
                            // ImageView.setColorFilter() with a plain colour int uses SRC_ATOP
                            // mode, so the drawable's colours are replaced by the tint while its
                            // alpha is kept.
                            this.avatarImage.setColorFilter(getColorFromResource(this.avatarImage, R.color.secondary_black));
                        }
                        FontHelper.applyFont(this.nameText, "Roboto-Bold.ttf");
            }
    }
    public static LayoutHeaderRatingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutHeaderRatingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for
        // R.layout.layout_header_rating_list.
        return (LayoutHeaderRatingListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_header_rating_list, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * bind() does no inflation; the view must already carry this layout's root tag, and a wrong or
     * null tag throws.
     */
    public static LayoutHeaderRatingListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        final String expectedTag = "layout/layout_header_rating_list" + "_0";
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new LayoutHeaderRatingListBinding(bindingComponent, view);
    }
}
