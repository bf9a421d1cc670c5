/*
 * Holds typed references to the blocked-user alert layout's root, message text and positive
 * button, so the caller can fill and wire them. No data is bound. The dirty flag only records
 * whether the first pass has run, and executeBindings just clears it.
 */
package com.quaridor.offerbox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.quaridor.offerbox.R;

public class AlertUserBlockedBinding extends ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The message and the button are found by id, not by a binding tag, so they are placed in
        // slots 1 and 2 after the root at slot 0.
        sViewsWithIds.put(R.id.message, 1);
        sViewsWithIds.put(R.id.positiveButton, 2);
    }
    // views
    private final android.widget.LinearLayout root;
    public final android.widget.TextView messageView;
    public final android.widget.Button positiveButton;

    private long mDirtyFlags = -1L;

    public AlertUserBlockedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the message and the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.messageView = (android.widget.TextView) bindings[1];
        this.positiveButton = (android.widget.Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; hasPendingBindings reports true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
            // Nothing is written to the views; the pass only resets the mask so hasPendingBindings
            // turns false.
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

    public static AlertUserBlockedBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, throws here.
        if (!"layout/activity_alert_user_blocked_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertUserBlockedBinding(bindingComponent, view);
    }

}
