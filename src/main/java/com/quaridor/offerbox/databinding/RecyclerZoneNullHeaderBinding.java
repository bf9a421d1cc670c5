/*
 * Wraps the zone-null header layout: one CardView with no variables or bound values. Construction
 * maps that card, clears its tag and calls invalidateAll. The resulting pass in executeBindings
 * does nothing beyond zeroing mDirtyFlags, after which hasPendingBindings reports false until
 * another invalidateAll.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

public class RecyclerZoneNullHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so the map is null and slot 0 is filled from the tag alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final CardView cardView;

    public RecyclerZoneNullHeaderBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // One slot is enough, because only the root card is mapped.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the layout's contents cannot be changed through this
        // binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static RecyclerZoneNullHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/recycler_zone_null_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerZoneNullHeaderBinding(bindingComponent, view);
    }
}
