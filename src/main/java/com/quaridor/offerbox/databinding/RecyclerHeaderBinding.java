/*
 * Wraps the recycler header layout, a single CardView with no bound data. The constructor maps
 * that one view, clears its tag and invalidates. executeBindings only takes and clears the dirty
 * flags, because there is nothing to apply. bind accepts only views tagged as this layout.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

public class RecyclerHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the one view is found by tag, with no id-only lookups.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final CardView cardView;

    public RecyclerHeaderBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // A count of 1 covers just the root at index 0.
        final Object[] views = mapBindings(component, view, 1, sIncludes, sViewsWithIds);
        this.cardView = (CardView) views[0];
        this.cardView.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // hasPendingBindings turns false only after this pass has zeroed mDirtyFlags.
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

    public static RecyclerHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/recycler_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerHeaderBinding(bindingComponent, view);
    }
}
