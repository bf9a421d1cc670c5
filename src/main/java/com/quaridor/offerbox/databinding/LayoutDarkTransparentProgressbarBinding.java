/*
 * Binds a layout made of a single FrameLayout root, exposed as progressContainer, and also serves
 * as a child binding inside the image preview layout. It keeps its own dirty flag: the parent's
 * invalidateAll() and hasPendingBindings() call into this one, and the parent's executeBindings()
 * runs it through executeBindingsOn(). Its own executeBindings() has nothing to apply and only
 * clears the flag.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class LayoutDarkTransparentProgressbarBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final FrameLayout progressContainer;
    private long mDirtyFlags = -1L;
    
    public LayoutDarkTransparentProgressbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot holds just the root; with no includes and no ID map there is nothing else to
        // collect.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.progressContainer = (FrameLayout) bindings[0];
        this.progressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This sets only bit 0x1. A parent binding calls this invalidateAll() from its own invalidateAll().
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The parent's hasPendingBindings() consults this result, so a pending flag here keeps the
        // parent reporting pending work as well.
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
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static LayoutDarkTransparentProgressbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        final String expectedTag = "layout/layout_dark_transparent_progressbar" + "_0";
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new LayoutDarkTransparentProgressbarBinding(bindingComponent, view);
    }
}
