/*
 * Wraps the grid item layout, exposing its ImageView to callers while the FrameLayout root stays
 * private. Instances come either from inflate(), which hands the layout resource to
 * DataBindingUtil and casts the result, or from bind(), which first checks the root's tag. The
 * constructor maps views into a two-slot array and calls invalidateAll(); with no variables bound,
 * executeBindings() just resets the dirty flags.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quaridor.offerbox.R;

public class GridItemImageBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is looked up by ID, into slot 1; the root fills slot 0.
        sViewsWithIds.put(R.id.image, 1);
    }
    // views
    private final FrameLayout rootLayout;
    public final ImageView image;
    private long mDirtyFlags = -1L;
    
    public GridItemImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings() and executeBindings()
        // take, which matters because a long write is not guaranteed atomic in Java without it.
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
        // Copying and zeroing happen in one locked step, so an invalidateAll() that lands during a
        // pass sets a fresh flag for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static GridItemImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        final String expectedTag = "layout/grid_item_image" + "_0";
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new GridItemImageBinding(bindingComponent, view);
    }
    /**
     * This overload delegates to the four-argument one, passing DataBindingUtil.getDefaultComponent() as the
     * component.
     */
    public static GridItemImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GridItemImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns this class for R.layout.grid_item_image; with
        // attachToRoot true the layout is added to root before the binding is returned.
        return (GridItemImageBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.grid_item_image, root, attachToRoot, bindingComponent);
    }
}
