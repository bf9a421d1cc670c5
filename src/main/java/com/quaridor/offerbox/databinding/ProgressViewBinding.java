/*
 * Wraps a layout whose only view is its root FrameLayout, exposed as progressContainer, and binds
 * no data. The constructor's invalidateAll sets dirty bit 1 and requests a rebind, and
 * executeBindings just clears it.
 */
package com.quaridor.offerbox.databinding;

import android.widget.FrameLayout;

public class ProgressViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public ProgressViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // mapBindings with one slot returns only the root, at index 0. The root's binding tag is
        // then cleared.
        this.progressContainer = ((android.widget.FrameLayout) this.mapBindings(bindingComponent, root, 1, com.quaridor.offerbox.databinding.ProgressViewBinding.includes, com.quaridor.offerbox.databinding.ProgressViewBinding.viewsWithIds)[0]);
        this.progressContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static com.quaridor.offerbox.databinding.ProgressViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, throws a RuntimeException.
        if (!"layout/layout_progress_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.quaridor.offerbox.databinding.ProgressViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is all a pass does. It makes hasPendingBindings return false.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This bit is never read. It only causes a pass to be scheduled.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    private long dirtyFlags;
    public final FrameLayout progressContainer;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
