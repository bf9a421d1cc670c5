/*
 * Binds the image preview screen, which pairs a zoomable SubsamplingScaleImageView with two
 * included layouts: a dark transparent progress overlay and a network error layout. Each include
 * gets its own child binding, built by mapBindings() from the include table and registered with
 * setContainedBinding(), and this binding forwards invalidateAll(), hasPendingBindings() and
 * executeBindings() to both children. It binds nothing itself, so its own flag only signals that a
 * pass is due.
 */
package com.quaridor.offerbox.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quaridor.offerbox.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class LayoutImagePreviewBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // the progress bar and network error layouts are included at binding indexes 1 and 2
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // IncludedLayouts(4) matches the four-slot binding array; setIncludes(0, ...) places both
        // includes under the root at slot 0, pairing each layout name with its slot and its layout
        // resource in the same order.
        sIncludes.setIncludes(0, new String[] {"layout_dark_transparent_progressbar", "layout_network_error_image_preview_activity"},
                new int[] {1, 2},
                new int[] {R.layout.layout_dark_transparent_progressbar,
                                R.layout.layout_network_error_image_preview_activity});
        sViewsWithIds = new SparseIntArray();
        // The image is the only view found by ID and takes slot 3, after the two include slots.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    public final SubsamplingScaleImageView imagePreview;
    public final NetworkErrorImagePreviewActivityBinding networkErrorLayout;
    public final LayoutDarkTransparentProgressbarBinding progressLayout;
    public final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LayoutImagePreviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imagePreview = (SubsamplingScaleImageView) bindings[3];
        this.networkErrorLayout = (NetworkErrorImagePreviewActivityBinding) bindings[2];
        // setContainedBinding() makes this binding the child's container, so a rebind request from
        // either child is routed through this one.
        setContainedBinding(this.networkErrorLayout);
        this.progressLayout = (LayoutDarkTransparentProgressbarBinding) bindings[1];
        setContainedBinding(this.progressLayout);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // This uses 0x8 where other bindings use 0x1. executeBindings() in this class tests no bit.
                mDirtyFlags = 0x8L;
        }
        // Both child bindings get their own flags reset before requestRebind() runs on this one.
        progressLayout.invalidateAll();
        networkErrorLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only when this binding's own flag is clear; a pending child alone
        // still makes the preview report pending work.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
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
        // run the pending bindings of the included layouts
        executeBindingsOn(progressLayout);
        // This call is made whether or not this binding's own flags were set, so a child marked
        // dirty on its own still gets its pass here.
        executeBindingsOn(networkErrorLayout);
    }
    public static LayoutImagePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutImagePreviewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated detached, with a null parent, so bind() receives the layout's own
        // root and can check its tag.
        return bind(inflater.inflate(R.layout.layout_image_preview, null, false), bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static LayoutImagePreviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object viewTag = view.getTag();
        final String expectedTag = "layout/layout_image_preview" + "_0";
        // The tag check runs before any child binding is created, so a wrong view throws without
        // building the includes.
        if(!expectedTag.equals(viewTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + viewTag);
        }
        return new LayoutImagePreviewBinding(bindingComponent, view);
    }
}
