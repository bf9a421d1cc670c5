/*
 * Binds a layout consisting of a single root View and offers only bind() as an entry point. The
 * root is private and nothing is bound to it, so construction just maps it, clears its tag and
 * marks the binding dirty, and executeBindings() resets the flag.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class LayoutEmptyViewBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final View emptyView;
    private long mDirtyFlags = -1L;
    
    public LayoutEmptyViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root is held as a plain View, so the cast accepts any view type at the layout's
        // root.
        this.emptyView = (View) bindings[0];
        this.emptyView.setTag(null);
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
        // Only this binding's own flag is checked; there are no child bindings to consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * There is nothing to apply here; executeBindings() only reads and clears the flags.
     */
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

    /**
     * The returned binding's only view is private, so callers reach it through the inherited
     * getRoot().
     */
    public static LayoutEmptyViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        final String expectedTag = "layout/layout_empty_view" + "_0";
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new LayoutEmptyViewBinding(bindingComponent, view);
    }
}
